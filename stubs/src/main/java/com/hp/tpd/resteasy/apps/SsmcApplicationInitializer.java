// Stand-in for the host web framework: registers a plug-in's REST services and link relations at start-up.
package com.hp.tpd.resteasy.apps;

import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ws.rs.HttpMethod;
import javax.ws.rs.Path;

/**
 * The web container itself serves the resources; this keeps, per plug-in, where its REST API
 * lives, the classes of its @RegisterService services and the path and HTTP method of each
 * @RegisterLinkRelation method, so links to them can be built.
 */
public class SsmcApplicationInitializer {

    private static final Logger LOGGER = Logger.getLogger(SsmcApplicationInitializer.class);

    private static final Map<String, Registration> REGISTRY = new ConcurrentHashMap<>();

    private final MegaMenuCallback megaMenuCallback;

    /** Supplies the plug-in's console menu items, each with the test of whether it is enabled. */
    public interface MegaMenuCallback {
        Map<String, BiFunction<URI, String, Boolean>> getMegaMenus();
    }

    public SsmcApplicationInitializer(final MegaMenuCallback megaMenuCallback) {
        this.megaMenuCallback = megaMenuCallback;
    }

    /** Scans the packages for registered services and records them under the plug-in name. */
    public void initialize(final String applicationName, final String pluginName, final String basePath,
            final String... packages) {
        final Registration registration = new Registration(applicationName, pluginName, basePath,
                megaMenuCallback == null ? Collections.emptyMap() : megaMenuCallback.getMegaMenus());
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = SsmcApplicationInitializer.class.getClassLoader();
        }
        for (final String packageName : packages) {
            for (final String className : findClassNames(loader, packageName)) {
                try {
                    registration.register(Class.forName(className, false, loader));
                } catch (ClassNotFoundException | LinkageError e) {
                    LOGGER.warnf("Skipped %s while registering %s: %s", className, pluginName, e);
                }
            }
        }
        REGISTRY.put(pluginName, registration);
        // The host's base directory holds the temporary files of its applications.
        final File tempDir = new File(System.getProperty("jetty.base", "."), "data" + File.separator + "tmp");
        if (!tempDir.isDirectory() && !tempDir.mkdirs()) {
            LOGGER.warnf("Could not create the temporary directory %s", tempDir);
        }
        LOGGER.infof("Registered %d services of %s at %s", registration.getServices().size(), pluginName, basePath);
    }

    public static Registration getRegistration(final String pluginName) {
        return REGISTRY.get(pluginName);
    }

    public static Collection<Registration> getRegistrations() {
        return REGISTRY.values();
    }

    private static Collection<String> findClassNames(final ClassLoader loader, final String packageName) {
        final String folder = packageName.replace('.', '/');
        final Collection<String> names = new TreeSet<>();
        try {
            final Enumeration<URL> roots = loader.getResources(folder);
            while (roots.hasMoreElements()) {
                final URL root = roots.nextElement();
                if ("jar".equals(root.getProtocol())) {
                    final JarURLConnection connection = (JarURLConnection) root.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        for (final JarEntry entry : Collections.list(jar.entries())) {
                            if (entry.getName().startsWith(folder + "/") && entry.getName().endsWith(".class")) {
                                names.add(toClassName(entry.getName()));
                            }
                        }
                    }
                } else if ("file".equals(root.getProtocol())) {
                    final File dir = new File(URLDecoder.decode(root.getPath(), StandardCharsets.UTF_8.name()));
                    addClassFiles(dir, packageName, names);
                }
            }
        } catch (IOException e) {
            LOGGER.errorf("Cannot scan package %s", packageName, e);
        }
        return names;
    }

    private static void addClassFiles(final File dir, final String packageName, final Collection<String> names) {
        final File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (final File file : files) {
            if (file.isDirectory()) {
                addClassFiles(file, packageName + "." + file.getName(), names);
            } else if (file.getName().endsWith(".class")) {
                names.add(packageName + "." + file.getName().substring(0, file.getName().length() - ".class".length()));
            }
        }
    }

    private static String toClassName(final String entryName) {
        return entryName.substring(0, entryName.length() - ".class".length()).replace('/', '.');
    }

    /** What one plug-in registered. */
    public static final class Registration {

        private final String applicationName;

        private final String pluginName;

        private final String basePath;

        private final Map<String, BiFunction<URI, String, Boolean>> megaMenus;

        private final Map<String, Class<?>> services = new ConcurrentHashMap<>();

        private final Map<String, Map<String, LinkRelation>> linkRelations = new ConcurrentHashMap<>();

        Registration(final String applicationName, final String pluginName, final String basePath,
                final Map<String, BiFunction<URI, String, Boolean>> megaMenus) {
            this.applicationName = applicationName;
            this.pluginName = pluginName;
            this.basePath = basePath;
            this.megaMenus = new LinkedHashMap<>(megaMenus);
        }

        private void register(final Class<?> type) {
            final RegisterService service = type.getAnnotation(RegisterService.class);
            if (service == null) {
                return;
            }
            services.put(service.value(), type);
            final Map<String, LinkRelation> relations = linkRelations.computeIfAbsent(service.value(),
                    s -> new ConcurrentHashMap<>());
            final Path typePath = type.getAnnotation(Path.class);
            for (final Method method : type.getMethods()) {
                final RegisterLinkRelation relation = inherited(method, RegisterLinkRelation.class);
                if (relation != null) {
                    final Path methodPath = inherited(method, Path.class);
                    final String path = joinPaths(typePath == null ? "" : typePath.value(),
                            methodPath == null ? "" : methodPath.value());
                    relations.put(relation.value(),
                            new LinkRelation(service.value(), relation.value(), path, httpMethodOf(method)));
                }
            }
        }

        /** The annotation on the method, else on the method it overrides, as JAX-RS inherits them. */
        private static <A extends Annotation> A inherited(final Method method, final Class<A> annotationType) {
            for (Class<?> type = method.getDeclaringClass(); type != null; type = type.getSuperclass()) {
                try {
                    final A annotation = type.getDeclaredMethod(method.getName(), method.getParameterTypes())
                            .getAnnotation(annotationType);
                    if (annotation != null) {
                        return annotation;
                    }
                } catch (NoSuchMethodException e) {
                    // not declared at this level
                }
            }
            return null;
        }

        private static String httpMethodOf(final Method method) {
            for (Class<?> type = method.getDeclaringClass(); type != null; type = type.getSuperclass()) {
                try {
                    for (final Annotation annotation : type.getDeclaredMethod(method.getName(),
                            method.getParameterTypes()).getAnnotations()) {
                        final HttpMethod httpMethod = annotation.annotationType().getAnnotation(HttpMethod.class);
                        if (httpMethod != null) {
                            return httpMethod.value();
                        }
                    }
                } catch (NoSuchMethodException e) {
                    // not declared at this level
                }
            }
            return null;
        }

        private static String joinPaths(final String first, final String second) {
            final String joined = ("/" + first + "/" + second).replaceAll("/+", "/");
            return joined.length() > 1 && joined.endsWith("/") ? joined.substring(0, joined.length() - 1) : joined;
        }

        public String getApplicationName() {
            return applicationName;
        }

        public String getPluginName() {
            return pluginName;
        }

        /** The path of the plug-in's REST application on the server, such as /plugin/REST. */
        public String getBasePath() {
            return basePath;
        }

        public Map<String, BiFunction<URI, String, Boolean>> getMegaMenus() {
            return megaMenus;
        }

        /** Service name to its resource class. */
        public Map<String, Class<?>> getServices() {
            return services;
        }

        /** Service name to its relations by name. */
        public Map<String, Map<String, LinkRelation>> getLinkRelations() {
            return linkRelations;
        }

        /** The relation, or null when the service or relation is not registered. */
        public LinkRelation getLinkRelation(final String service, final String relation) {
            final Map<String, LinkRelation> relations = linkRelations.get(service);
            return relations == null ? null : relations.get(relation);
        }
    }

    /** A REST method reachable by service and relation name. */
    public static final class LinkRelation {

        private static final Pattern PARAMETER = Pattern.compile("\\{\\s*([^}:\\s]+)\\s*(:[^}]*)?}");

        private final String service;

        private final String relation;

        private final String path;

        private final String httpMethod;

        LinkRelation(final String service, final String relation, final String path, final String httpMethod) {
            this.service = service;
            this.relation = relation;
            this.path = path;
            this.httpMethod = httpMethod;
        }

        public String getService() {
            return service;
        }

        public String getRelation() {
            return relation;
        }

        /** The path template below the plug-in's base path, such as /service/items/{ItemUID}. */
        public String getPath() {
            return path;
        }

        public String getHttpMethod() {
            return httpMethod;
        }

        /**
         * The path with its parameters filled, in path order, from the values given (URL-encoded as
         * a path segment); parameters past the values stay as templates.
         */
        public String expand(final Object... values) {
            final Matcher matcher = PARAMETER.matcher(path);
            final StringBuffer expanded = new StringBuffer();
            int index = 0;
            while (matcher.find()) {
                final String value = index < values.length && values[index] != null
                        ? encodeSegment(String.valueOf(values[index])) : matcher.group();
                index++;
                matcher.appendReplacement(expanded, Matcher.quoteReplacement(value));
            }
            matcher.appendTail(expanded);
            return expanded.toString();
        }

        private static String encodeSegment(final String value) {
            try {
                return new URI(null, null, "/" + value, null).getRawPath().substring(1).replace("/", "%2F");
            } catch (java.net.URISyntaxException e) {
                throw new IllegalArgumentException("Cannot encode path value " + value, e);
            }
        }
    }
}
