// Stand-in for the ERP host: a query on an entity - where clause (table alias "this", ? parameters),
// its arguments, order, row limit and page.
package br.com.sankhya.jape.util;

import java.util.Arrays;
import java.util.Objects;

public class FinderWrapper {
    private final String entity;
    private final String criteria;
    private Object[] finderArguments;
    private String orderBy;
    private int maxResults;
    private Pagination pagination;

    public FinderWrapper(String entity, String criteria) {
        this(entity, criteria, new Object[0]);
    }

    public FinderWrapper(String entity, String criteria, Object[] finderArguments) {
        this.entity = entity;
        this.criteria = criteria;
        this.finderArguments = finderArguments;
    }

    public String getEntity() {
        return entity;
    }

    public String getCriteria() {
        return criteria;
    }

    public Object[] getFinderArguments() {
        return finderArguments;
    }

    public void setFinderArguments(Object[] finderArguments) {
        this.finderArguments = finderArguments;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public int getMaxResults() {
        return maxResults;
    }

    /** 0 or less: no limit. */
    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FinderWrapper)) {
            return false;
        }
        FinderWrapper f = (FinderWrapper) o;
        return Objects.equals(entity, f.entity) && Objects.equals(criteria, f.criteria) && Arrays.equals(finderArguments, f.finderArguments)
                && Objects.equals(orderBy, f.orderBy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(entity, criteria, Arrays.hashCode(finderArguments), orderBy);
    }

    /** A page of the result: page number from 0 and page size. */
    public static class Pagination {
        private int page;
        private int pageSize;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
