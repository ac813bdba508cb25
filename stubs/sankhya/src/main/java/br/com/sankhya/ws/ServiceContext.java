// Stand-in for the ERP host's service call context: wraps the HTTP request of one service call
// (its attributes, query parameters and JSON body), holds the JSON response, and is current for the thread.
package br.com.sankhya.ws;

import br.com.sankhya.modelcore.auth.AuthenticationInfo;
import com.google.gson.JsonObject;

import javax.servlet.http.HttpServletRequest;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ServiceContext {

    private static final ThreadLocal<ServiceContext> CURRENT = new ThreadLocal<>();

    private final HttpServletRequest httpRequest;
    private final String serviceName;
    private final JsonObject jsonRequestBody;
    private final Map<String, Object> attributes = new HashMap<>();
    private JsonObject jsonResponse;
    private AuthenticationInfo autentication;

    public ServiceContext(HttpServletRequest httpRequest, String serviceName, JsonObject jsonRequestBody) {
        this.httpRequest = httpRequest;
        this.serviceName = serviceName;
        this.jsonRequestBody = jsonRequestBody == null ? new JsonObject() : jsonRequestBody;
    }

    public static ServiceContext getCurrent() {
        return CURRENT.get();
    }

    public void makeCurrent() {
        CURRENT.set(this);
    }

    public static void unregister() {
        CURRENT.remove();
    }

    public HttpServletRequest getHttpRequest() {
        return httpRequest;
    }

    public String getServiceName() {
        return serviceName;
    }

    public JsonObject getJsonRequestBody() {
        return jsonRequestBody;
    }

    public JsonObject getJsonResponse() {
        return jsonResponse;
    }

    public void setJsonResponse(JsonObject jsonResponse) {
        this.jsonResponse = jsonResponse;
    }

    /** Request attributes: those of the HTTP request when there is one. */
    public Object getAttribute(String name) {
        return httpRequest != null ? httpRequest.getAttribute(name) : attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        if (httpRequest != null) {
            httpRequest.setAttribute(name, value);
        } else {
            attributes.put(name, value);
        }
    }

    /** A query string parameter as a number; null when absent or empty. */
    public BigDecimal getParameterAsBigDecimal(String name) {
        String value = httpRequest == null ? null : httpRequest.getParameter(name);
        return value == null || value.trim().isEmpty() ? null : new BigDecimal(value.trim());
    }

    public AuthenticationInfo getAutentication() {
        return autentication;
    }

    public void setAutentication(AuthenticationInfo autentication) {
        this.autentication = autentication;
    }
}
