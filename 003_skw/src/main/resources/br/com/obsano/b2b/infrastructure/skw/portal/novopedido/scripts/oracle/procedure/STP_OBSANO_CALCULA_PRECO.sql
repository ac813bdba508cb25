CREATE OR REPLACE PROCEDURE STP_OBSANO_CALCULA_PRECO (
       p_IdSessao VARCHAR2,
       p_Result OUT VARCHAR2
) AS
       PRECO FLOAT;
       PRECOBASE FLOAT;
BEGIN
       PRECO := 0;
       PRECOBASE := 0;
       p_Result := '{' || 'PRECO : "' || PRECO || '",' || 'PRECOBASE : "' || PRECOBASE || '"' || '}';
END;
