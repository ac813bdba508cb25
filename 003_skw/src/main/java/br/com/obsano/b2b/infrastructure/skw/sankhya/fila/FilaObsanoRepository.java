/*
 * Queues one outgoing message by creating a row in the MSDFilaMensagem entity. The subject,
 * address, body and SMTP account come from the factory, and the row also gets status "Pendente",
 * send type "E", at most 3 send attempts and CODCON zero. sendEmail and sendEmailWithoutTX set the
 * same properties and differ only in session handling. The second opens its own session with
 * timeouts disabled and closes it afterwards.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.fila;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.bmp.PersistentLocalEntity;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.vo.EntityVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;

import java.math.BigDecimal;

public class FilaObsanoRepository {


    /**
     * Package-private and not final, so code in the same package can change any value, defaults
     * included, between construction and sending.
     */
    String assunto;
    String email;
    String mensagem;
    String status = "Pendente";
    String tipoEnvio = "E";
    BigDecimal codContaSmtp;
    /**
     * Written to MAXTENTENVIO as the maximum number of send attempts, here 3.
     */
    BigDecimal maxTentEnvio = new BigDecimal(3);

    private FilaObsanoRepository(String assunto, String email, String mensagem, BigDecimal codContaSmtp) {
        this.assunto = assunto;
        this.email = email;
        this.mensagem = mensagem;
        this.codContaSmtp = codContaSmtp;

    }

    public static FilaObsanoRepository with(String assunto, String email, String mensagem, BigDecimal codContaSmtp){
        return new FilaObsanoRepository(assunto, email, mensagem, codContaSmtp);
    }


    /**
     * Uses the facade within whatever session is already current. Failures are printed and
     * rethrown.
     */
    public void sendEmail() throws Exception{
        JapeSession.SessionHandle hnd = null;

        try{

            final EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            final EntityVO entityVO = dwfFacade.getDefaultValueObjectInstance("MSDFilaMensagem");
            final DynamicVO dynamicVO = (DynamicVO)entityVO;

            dynamicVO.setProperty("ASSUNTO", assunto);
            dynamicVO.setProperty("EMAIL", email);
            dynamicVO.setProperty("STATUS", status);
            dynamicVO.setProperty("TIPOENVIO", tipoEnvio);
            dynamicVO.setProperty("MAXTENTENVIO", maxTentEnvio);
            // The body is stored as a char array, and a null mensagem throws NullPointerException
            // here, which is printed and rethrown like any other failure.
            dynamicVO.setProperty("MENSAGEM", mensagem.toCharArray());
            dynamicVO.setProperty("CODSMTP", codContaSmtp);
            dynamicVO.setProperty("CODCON", BigDecimal.ZERO);


            // Creating the entity is what persists the row; the returned value object is fetched
            // but not used.
            final PersistentLocalEntity createEntity = dwfFacade.createEntity("MSDFilaMensagem", entityVO);
            createEntity.getValueObject();

        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }finally{
            // hnd is never assigned in this method, so close always receives null here.
            JapeSession.close(hnd);
        }
    }

    public void sendEmailWithoutTX() throws Exception{
        JapeSession.SessionHandle hnd = null;

        try{

            // Opens a session owned by this call, and the finally block closes it whether creation
            // succeeds or throws.
            hnd = JapeSession.open();
            // Disables the timeout on this session only, so a slow insert is not cut off by the
            // session timeout.
            hnd.setCanTimeout(false);

            final EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            final EntityVO entityVO = dwfFacade.getDefaultValueObjectInstance("MSDFilaMensagem");
            final DynamicVO dynamicVO = (DynamicVO)entityVO;

            dynamicVO.setProperty("ASSUNTO", assunto);
            dynamicVO.setProperty("EMAIL", email);
            dynamicVO.setProperty("STATUS", status);
            dynamicVO.setProperty("TIPOENVIO", tipoEnvio);
            dynamicVO.setProperty("MAXTENTENVIO", maxTentEnvio);
            dynamicVO.setProperty("MENSAGEM", mensagem.toCharArray());
            dynamicVO.setProperty("CODSMTP", codContaSmtp);
            dynamicVO.setProperty("CODCON", BigDecimal.ZERO);


            final PersistentLocalEntity createEntity = dwfFacade.createEntity("MSDFilaMensagem", entityVO);
            createEntity.getValueObject();

        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }finally{
            // If JapeSession.open itself failed, hnd is still null when it reaches close.
            JapeSession.close(hnd);
        }
    }

}
