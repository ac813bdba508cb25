// Stand-in for the ERP host's service layer: starts the database and the project's part in it,
// then serves POST /mge/service.sbr?serviceName=<Name>.<method> on Jetty. Each call gets a new
// ServiceContext around the request and the host's user (AuthenticationInfo), both current for
// the thread inside an open JapeSession; the default interceptors of META-INF/ejb-jar.xml run
// around the bean method, and the JSON response the bean sets is written back.
package br.com.sankhya.standin;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.event.MetaDataProviderListener;
import br.com.sankhya.jape.event.PersistenceEventListener;
import br.com.sankhya.modelcore.auth.AuthenticationInfo;
import br.com.sankhya.ws.ServiceContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ServiceServer {

    public static final String DEFAULT_JDBC_URL = "jdbc:h2:./data/b2b;MODE=Oracle;AUTO_SERVER=TRUE;NON_KEYWORDS=VALUE";
    public static final String DEFAULT_PORT = "8080";

    private final Map<String, Class<?>> beans = new HashMap<>();
    private final Map<String, List<Class<?>>> interceptors = new HashMap<>();
    private final Map<Class<?>, Queue<Object>> pool = new ConcurrentHashMap<>();
    private Server jetty;

    public static void main(String[] args) throws Exception {
        ServiceServer server = new ServiceServer();
        int port = server.start(loadSettings());
        System.out.println("[b2b] serving on http://localhost:" + port + "/mge/service.sbr");
        server.jetty.join();
    }

    /** b2b.properties from the working folder, else from the class path (empty when neither exists). */
    public static Properties loadSettings() throws IOException {
        Properties p = new Properties();
        File f = new File("b2b.properties");
        try (InputStream in = f.isFile() ? new FileInputStream(f)
                : ServiceServer.class.getClassLoader().getResourceAsStream("b2b.properties")) {
            if (in != null) {
                p.load(in);
            }
        }
        return p;
    }

    /**
     * Starts everything with these settings (system properties win over them; every setting
     * is also made a system property) and returns the bound port (b2b.http.port 0 picks a free one).
     */
    public int start(Properties settings) throws Exception {
        for (String key : settings.stringPropertyNames()) {
            System.getProperties().putIfAbsent(key, settings.getProperty(key));
        }
        System.getProperties().putIfAbsent("jboss.home.dir", new File(".").getAbsolutePath());
        Database.configure(System.getProperty("b2b.jdbc.url", DEFAULT_JDBC_URL));
        JapeSession.SessionHandle hnd = JapeSession.open();
        try {
            Database.installHostSchema();
            Class.forName("io.codetec.persistence.ScriptInstaller").getMethod("installAll").invoke(null);
            Object listener = instance("b2b.global.listener");
            if (listener != null) {
                Database.addGlobalListener((PersistenceEventListener) listener);
            }
            Object loader = instance("b2b.entity.loader");
            if (loader != null) {
                Database.addMetaDataListener((MetaDataProviderListener) loader);
            }
            Object startup = instance("b2b.startup");
            if (startup != null) {
                ((Runnable) startup).run();
            }
        } finally {
            JapeSession.close(hnd);
        }
        readDescriptor();

        jetty = new Server();
        ServerConnector connector = new ServerConnector(jetty);
        connector.setPort(Integer.parseInt(System.getProperty("b2b.http.port", DEFAULT_PORT)));
        jetty.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/mge");
        context.setClassLoader(ServiceServer.class.getClassLoader());
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                serve(req, resp);
            }
        }), "/service.sbr");
        jetty.setHandler(context);
        jetty.start();
        return connector.getLocalPort();
    }

    private static Object instance(String key) throws Exception {
        String name = System.getProperty(key);
        return name == null || name.trim().isEmpty() ? null : Class.forName(name.trim()).getConstructor().newInstance();
    }

    /** Bean classes by ejb-name, and interceptor classes by ejb-name ("*" for all beans). */
    private void readDescriptor() throws Exception {
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("META-INF/ejb-jar.xml");
        if (in == null) {
            throw new IllegalStateException("META-INF/ejb-jar.xml não encontrado no class path");
        }
        Document doc;
        try (InputStream is = in) {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
        }
        NodeList sessions = doc.getElementsByTagName("session");
        for (int i = 0; i < sessions.getLength(); i++) {
            Element s = (Element) sessions.item(i);
            // The descriptor's session-type element is never read, so every session bean is pooled
            // per class in serve as if it were stateless, unlike an EJB container, which keeps one
            // shared instance for a Singleton bean and one instance per client for a Stateful
            // bean.
            beans.put(text(s, "ejb-name"), Class.forName(text(s, "ejb-class")));
        }
        NodeList bindings = doc.getElementsByTagName("interceptor-binding");
        for (int i = 0; i < bindings.getLength(); i++) {
            Element b = (Element) bindings.item(i);
            NodeList classes = b.getElementsByTagName("interceptor-class");
            for (int j = 0; j < classes.getLength(); j++) {
                interceptors.computeIfAbsent(text(b, "ejb-name"), k -> new ArrayList<>())
                        .add(Class.forName(classes.item(j).getTextContent().trim()));
            }
        }
    }

    private static String text(Element e, String tag) {
        return e.getElementsByTagName(tag).item(0).getTextContent().trim();
    }

    private void serve(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // The body is read first: a form content type would otherwise let the parameters take it.
        String body = new String(req.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String serviceName = req.getParameter("serviceName");
        int dot = serviceName == null ? -1 : serviceName.lastIndexOf('.');
        Class<?> beanClass = dot < 0 ? null : beans.get(serviceName.substring(0, dot));
        resp.setContentType("application/json; charset=UTF-8");
        if (beanClass == null) {
            resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
            resp.getWriter().write(error("Serviço não encontrado: " + serviceName));
            return;
        }
        JapeSession.SessionHandle hnd = JapeSession.open();
        Queue<Object> free = pool.computeIfAbsent(beanClass, k -> new ConcurrentLinkedQueue<>());
        Object bean = null;
        try {
            JsonElement json = body.trim().isEmpty() ? null : JsonParser.parseString(body);
            ServiceContext ctx = new ServiceContext(req, serviceName, json != null && json.isJsonObject() ? json.getAsJsonObject() : null);
            ctx.makeCurrent();
            // The host runs each call as its user for the portal: user 0, as the project's jobs do.
            ctx.setAutentication(new AuthenticationInfo("SUP", BigDecimal.ZERO, BigDecimal.ZERO, Integer.MAX_VALUE));
            ctx.getAutentication().makeCurrent();
            Object pooled = free.poll();
            // A new bean is made only through its public no-argument constructor, with no
            // injection and no @PostConstruct call, unlike an EJB container, which performs both
            // on each new instance before it serves a call.
            bean = pooled != null ? pooled : beanClass.getConstructor().newInstance();
            Method method = beanClass.getMethod(serviceName.substring(dot + 1), ServiceContext.class);
            List<Class<?>> chain = new ArrayList<>(interceptors.getOrDefault("*", List.of()));
            chain.addAll(interceptors.getOrDefault(serviceName.substring(0, dot), List.of()));
            new Invocation(bean, method, new Object[]{ctx}, chain).proceed();
            JsonObject response = ctx.getJsonResponse();
            resp.getWriter().write(response == null ? "{}" : response.toString());
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            cause.printStackTrace();
            resp.setStatus(e instanceof NoSuchMethodException ? HttpServletResponse.SC_NOT_FOUND
                    : HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            resp.getWriter().write(error(String.valueOf(cause.getMessage())));
        } finally {
            if (bean != null) {
                free.offer(bean);
            }
            ServiceContext.unregister();
            AuthenticationInfo.unregister();
            JapeSession.close(hnd);
        }
    }

    private static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o.toString();
    }

    /** Runs the interceptors in order, then the bean method. */
    private static final class Invocation implements InvocationContext {
        private final Object target;
        private final Method method;
        private Object[] parameters;
        private final List<Class<?>> chain;
        private final Map<String, Object> contextData = new HashMap<>();
        private int next;

        Invocation(Object target, Method method, Object[] parameters, List<Class<?>> chain) {
            this.target = target;
            this.method = method;
            this.parameters = parameters;
            this.chain = chain;
        }

        @Override
        public Object proceed() throws Exception {
            if (next < chain.size()) {
                Class<?> type = chain.get(next++);
                for (Method m : type.getDeclaredMethods()) {
                    if (m.isAnnotationPresent(AroundInvoke.class)) {
                        m.setAccessible(true);
                        // A new interceptor instance is built on every call, and only the first
                        // @AroundInvoke method declared on the class itself runs. An EJB container
                        // instead ties interceptor instances to the bean instance's lifecycle and
                        // also runs @AroundInvoke methods inherited from superclasses, outermost
                        // superclass first.
                        return call(m, type.getConstructor().newInstance(), this);
                    }
                }
                return proceed();
            }
            return call(method, target, parameters);
        }

        private static Object call(Method m, Object on, Object... args) throws Exception {
            try {
                return m.invoke(on, args);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        }

        @Override
        public Object getTarget() {
            return target;
        }

        @Override
        public Object getTimer() {
            return null;
        }

        @Override
        public Method getMethod() {
            return method;
        }

        @Override
        public Constructor<?> getConstructor() {
            return null;
        }

        @Override
        public Object[] getParameters() {
            return parameters;
        }

        @Override
        public void setParameters(Object[] params) {
            // Any array is taken here without a check, unlike the javax.interceptor contract,
            // under which parameters whose count or types do not match the method's parameters
            // throw IllegalArgumentException.
            this.parameters = params;
        }

        @Override
        public Map<String, Object> getContextData() {
            return contextData;
        }
    }
}
