/*
 * Envelope for every portal service reply: a status code as text, then either a body on success or
 * a message and stack trace on error, plus the shared BaseInformation. Messages pass through
 * handleSkwCustomMessage during construction, so decorated messages reach clients already reduced
 * to their display text.
 */
package br.com.obsano.b2b.infrastructure.skw.ejb;

public class PortalServiceResponse<T>
{
    private String           status;
    private T                body;
    private String           message;
    private String           stackTrace;
    private BaseInformation  base;

    private PortalServiceResponse(int status, T body, String message, String stackTrace, BaseInformation base)
    {
        // Stored as a string, so clients see "200" rather than a number.
        this.status = String.valueOf(status);
        this.body = body;
        this.message = handleSkwCustomMessage(message);
        this.stackTrace = stackTrace;
        this.base = base;
    }

    public static <T> PortalServiceResponse success(T body, BaseInformation base)
    {
        return new PortalServiceResponse(200, body, null, null, base);
    }

    public static PortalServiceResponse error(int status, String message, String stackTrace, BaseInformation base)
    {
        return new PortalServiceResponse(status, null, message, stackTrace, base);
    }

    public String getStatus()
    {
        return status;
    }

    public T getBody()
    {
        return body;
    }

    public String getMessage()
    {
        return message;
    }

    public String getStackTrace()
    {
        return stackTrace;
    }

    public BaseInformation getBase()
    {
        return base;
    }

    /**
     * When both markers are present, keeps only the text after the first end marker, turns double
     * quotes into single quotes and line breaks into <br/>. For example, a message ending in
     * ____PERSONALIZATION____Erro "x" becomes Erro 'x'. A message without both markers passes
     * unchanged.
     */
    private String handleSkwCustomMessage(String message)
    {
        if (message != null)
        {
            String startMsg = "__PRETTY_MSG__";
            String endMsg = "____PERSONALIZATION____";

            if (message.contains(startMsg) && message.contains(endMsg))
            {
                int indexStartMsg = message.indexOf(endMsg) + endMsg.length();
                int indexEndMsg = message.length();

                return message.substring(indexStartMsg, indexEndMsg)
                              .replaceAll("\"", "\\'")
                              .replaceAll("\n", "<br/>")
                              .replaceAll(System.lineSeparator(), "<br/>");
            }
        }

        return message;
    }
}
