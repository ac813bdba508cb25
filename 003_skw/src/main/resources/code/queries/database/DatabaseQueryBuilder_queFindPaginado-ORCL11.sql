SELECT * FROM (
SELECT ROWNUM AS RNUM, Q.*, T.TOTAL
  FROM (${query}) Q
 CROSS JOIN (SELECT CAST(COUNT(*) AS NUMERIC(18)) AS TOTAL FROM (${query}) C) T
 WHERE ROWNUM <= ${deslocamento} + ${limite}
) WHERE RNUM > ${deslocamento}
