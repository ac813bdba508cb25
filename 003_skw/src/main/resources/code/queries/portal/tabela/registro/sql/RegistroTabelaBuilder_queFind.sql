SELECT CAST(COUNT(*) OVER () AS NUMERIC(18)) AS TOTAL ${colunas}
  FROM (SELECT this.* /*INICIO_BLOCO_COLUNA_LIGACOES*/
          FROM ${tabela} this /*INICIO_BLOCO_LIGACOES*/
       ) this
 WHERE ${criteria}
 ORDER BY ${ordenacao}
