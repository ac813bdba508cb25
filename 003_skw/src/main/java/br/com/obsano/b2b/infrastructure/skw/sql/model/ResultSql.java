/*
 * One result row keyed by column label, with typed getters shaped like those of a JDBC ResultSet.
 */
package br.com.obsano.b2b.infrastructure.skw.sql.model;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

public class ResultSql extends HashMap<String, Object> {

  private static final long serialVersionUID = 1L;

  public String getString(String columnLabel) throws SQLException {
    Object vObject = get(columnLabel);
    if (vObject == null) {
      return null;
    }

    String value = (String) vObject;
    return value;
  }

  /**
   * Gives 0 for a missing or null value; otherwise the value must be a BigDecimal, and intValue
   * drops its fraction, e.g. 3.9 gives 3.
   */
  public int getInt(String columnLabel) throws SQLException {
    Object vObject = get(columnLabel);
    if (vObject == null) {
      return 0;
    }

    return getBigDecimal(columnLabel).intValue();
  }


  public Object getObject(String columnLabel) throws SQLException {
    return get(columnLabel);
  }

  public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
    return (BigDecimal) get(columnLabel);
  }

  /**
   * Parses the value's toString in JDBC timestamp form yyyy-mm-dd hh:mm:ss[.f...], so a stored
   * Timestamp or a String in that form both work.
   */
  public Timestamp getTimestamp(String columnLabel) throws SQLException {
    Object vObject = get(columnLabel);
    if (vObject == null) {
      return null;
    }

    return Timestamp.valueOf(vObject.toString());
  }

}
