/*
 * Gathers helpers for classpath resources, blank-to-null strings, a shared Gson instance and
 * in-memory pagination of lists.
 */
package br.com.obsano.b2b.infrastructure.skw.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sankhya.util.ClasspathUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;

public class ResourceUtil {

  /**
   * serializeNulls writes null fields as JSON null instead of leaving them out.
   */
  public static final Gson GSON = new GsonBuilder().serializeNulls().create();

  private ResourceUtil() {
  }

  public static final InputStream getResourceAsStream(String path) throws Exception {
    return ClasspathUtils.getFirtResourceInputStream(path);
  }

  public static final InputStream getRequiredResourceAsStream(String path) throws Exception {
    // A missing resource throws NullPointerException with a message naming the path, instead of
    // returning null.
    return Objects.requireNonNull(ClasspathUtils.getFirtResourceInputStream(path), "Recurso " + path + " não encontrado!");
  }

  public static String notBlank(String s) {
    return StringUtils.isBlank(s) ? null : s;
  }

  /**
   * Pages are 1-based: page 2 with 10 per page gives offset 10 and end 20, and a 15-item list
   * clips the end to 15, returning items 10 to 14. An offset past the end returns an empty list,
   * and a page below 1 acts as page 1. The result is a view backed by the input list.
   */
  public static <T> List<T> getPageFromList(Integer page, Integer itemsPerPage, List<T> list) {
    Integer offset = 0;
    Integer nextOffset = itemsPerPage;
    List<T> sublist = new ArrayList<>();

    for (int i = 1; i < page; i++) {
      offset += itemsPerPage;
      nextOffset += itemsPerPage;
    }
    if (offset < list.size()) {
      if (nextOffset > list.size()) {
        nextOffset = list.size();
      }
      sublist = list.subList(offset, nextOffset);
    }

    return sublist;
  }

}
