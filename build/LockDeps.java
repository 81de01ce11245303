/*
 * Dependency lock generator for Android libraries under plain Maven.
 *
 * Why: androidx POMs are written for Gradle (which reads .module files). Read as POMs by Maven they
 * (a) reference AAR-only artifacts without <type>aar</type>, so Maven looks for a .jar that does not
 * exist, and (b) carry hard ranges like [1.7.6] that make Maven's "nearest wins" fail with
 * "Could not resolve version conflict". So this tool resolves the graph itself, Gradle style
 * (highest requested version wins, POM <dependencyManagement> of Gradle-published POMs are
 * constraints, the artifact type comes from the target POM's <packaging>), and writes a flat,
 * fully pinned list (every entry with a *:* exclusion) into deps/pom.xml, the parent of pom.xml.
 *
 * Run when deps.txt changes:   java build/LockDeps.java        (from the project root)
 * It downloads POMs with mvn (dependency:resolve on a throw-away POM); JDK 17, no libraries.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

public class LockDeps {
  static Path repo = Paths.get(System.getProperty("user.home"), ".m2", "repository");
  static final Set<String> GLOBAL_EXCLUDES = Set.of(
      "org.jetbrains.kotlin:kotlin-stdlib-common",   // empty since Kotlin 1.9/2.0; merged into kotlin-stdlib
      "org.jetbrains.kotlin:kotlin-stdlib-jdk7",     // empty since Kotlin 1.8
      "org.jetbrains.kotlin:kotlin-stdlib-jdk8",     // empty since Kotlin 1.8
      "org.jetbrains.kotlin:kotlin-test-common",
      "org.jetbrains.kotlin:kotlin-test-annotations-common");

  record Dep(String g, String a, String v, String scope, String type, boolean optional) {
    String ga() { return g + ":" + a; }
  }

  static class Model {
    String g, a, v, packaging = "jar";
    boolean gradle;
    Map<String, String> props = new HashMap<>();
    List<Dep> deps = new ArrayList<>();
    List<Dep> mgmt = new ArrayList<>();
    Model parent;
    List<Model> imports = new ArrayList<>();
  }

  static final Map<String, Model> models = new HashMap<>();
  static final Set<String> missing = new TreeSet<>();

  public static void main(String[] args) throws Exception {
    Path root = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
    if (System.getProperty("repo") != null) repo = Paths.get(System.getProperty("repo"));
    List<String[]> roots = new ArrayList<>(); // scope, g, a, v
    List<String[]> boms = new ArrayList<>();  // BOMs act like Gradle platforms: their entries are constraints
    for (String line : Files.readAllLines(root.resolve("deps.txt"))) {
      line = line.replaceAll("#.*", "").trim();
      if (line.isEmpty()) continue;
      String[] p = line.split("\\s+");
      String[] c = p[1].split(":");
      if (p[0].equals("bom")) boms.add(new String[] {p[0], c[0], c[1], c[2]});
      else roots.add(new String[] {p[0], c[0], c[1], c[2]});
    }

    Map<String, String> sel = new TreeMap<>();
    Map<String, String> scopeOf = new TreeMap<>();
    Map<String, String> typeOf = new TreeMap<>();
    for (int iter = 0; iter < 60; iter++) {
      Map<String, List<String>> reqs = new HashMap<>();
      Map<String, List<String>> cons = new HashMap<>();
      Map<String, String> seen = new LinkedHashMap<>(); // ga -> compile|test
      Deque<String[]> q = new ArrayDeque<>();
      for (String[] r : roots) {
        String ga = r[1] + ":" + r[2];
        reqs.computeIfAbsent(ga, k -> new ArrayList<>()).add(r[3]);
        q.add(new String[] {ga, r[0]});
      }
      missing.clear();
      typeOf.clear();
      for (String[] b : boms) {
        Model bom = model(b[1], b[2], b[3]);
        if (bom != null) for (Dep c : bom.mgmt) addCons(cons, c);
      }
      while (!q.isEmpty()) {
        String[] e = q.poll();
        String ga = e[0], sc = e[1];
        String prev = seen.get(ga);
        if (prev != null && (prev.equals("compile") || sc.equals("test"))) continue;
        seen.put(ga, sc);
        String v = sel.containsKey(ga) ? sel.get(ga) : max(reqs.get(ga));
        Model m = model(ga.split(":")[0], ga.split(":")[1], v);
        if (m == null) continue;
        typeOf.put(ga, typeFor(m));
        if (m.gradle) for (Dep c : m.mgmt) {
          if (!c.scope.equals("import")) addCons(cons, c);
          else for (Model bom : m.imports) if (bom.a.equals(c.a)) for (Dep c2 : bom.mgmt) addCons(cons, c2);
        }
        for (Dep d : m.deps) {
          if (d.optional || !(d.scope.equals("compile") || d.scope.equals("runtime"))) continue;
          if (GLOBAL_EXCLUDES.contains(d.ga())) continue;
          String dv = d.v != null ? d.v : managedVersion(m, d);
          if (dv == null) throw new IllegalStateException("no version for " + d.ga() + " in " + ga + ":" + v);
          reqs.computeIfAbsent(d.ga(), k -> new ArrayList<>()).add(dv);
          q.add(new String[] {d.ga(), sc});
        }
      }
      if (!missing.isEmpty()) { fetch(root, missing); continue; }
      Map<String, String> next = new TreeMap<>();
      for (String ga : seen.keySet()) {
        List<String> all = new ArrayList<>(reqs.getOrDefault(ga, List.of()));
        all.addAll(cons.getOrDefault(ga, List.of()));
        next.put(ga, max(all));
      }
      scopeOf = new TreeMap<>(seen);
      if (next.equals(sel)) break;
      System.err.println("[lock] iteration " + iter + ": " + next.size() + " modules");
      sel = next;
      if (iter == 59) throw new IllegalStateException("no fixpoint");
    }

    StringBuilder sb = new StringBuilder();
    sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
      .append("<!-- GENERATED by build/LockDeps.java from deps.txt. Do not edit; re-run: java build/LockDeps.java -->\n")
      .append("<project xmlns=\"http://maven.apache.org/POM/4.0.0\">\n  <modelVersion>4.0.0</modelVersion>\n")
      .append("  <groupId>com.valvaza</groupId>\n  <artifactId>scrollcount-deps</artifactId>\n  <version>0.1.0</version>\n  <packaging>pom</packaging>\n")
      .append("  <dependencies>\n");
    int n = 0;
    for (var en : sel.entrySet()) {
      String ga = en.getKey(), type = typeOf.get(ga);
      if (type == null || type.equals("pom")) continue;
      String[] p = ga.split(":");
      sb.append("    <dependency><groupId>").append(p[0]).append("</groupId><artifactId>").append(p[1])
        .append("</artifactId><version>").append(en.getValue()).append("</version>")
        .append(type.equals("jar") ? "" : "<type>" + type + "</type>")
        .append(scopeOf.get(ga).equals("test") ? "<scope>test</scope>" : "")
        .append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n");
      n++;
    }
    sb.append("  </dependencies>\n</project>\n");
    Files.createDirectories(root.resolve("deps"));
    Files.writeString(root.resolve("deps/pom.xml"), sb.toString());
    System.err.println("[lock] wrote deps/pom.xml with " + n + " artifacts");
  }

  /** A constraint on a Kotlin-multiplatform root also pins its -android / -jvm variant (Gradle sees them as one). */
  static void addCons(Map<String, List<String>> cons, Dep c) {
    if (c.v == null) return;
    for (String suffix : new String[] {"", "-android", "-jvm"})
      cons.computeIfAbsent(c.ga() + suffix, k -> new ArrayList<>()).add(c.v);
  }

  static String typeFor(Model m) {
    // Kotlin-multiplatform "root" modules (dummy AAR or metadata-only jar) just point at their -android/-jvm variant
    for (Dep d : m.deps)
      if (d.g.equals(m.g) && (d.a.equals(m.a + "-android") || d.a.equals(m.a + "-jvm"))) return "pom";
    if (m.packaging.equals("aar")) return "aar";
    if (m.packaging.equals("pom")) return "pom";
    return "jar"; // jar, bundle, ...
  }

  static String managedVersion(Model m, Dep d) {
    for (Model x = m; x != null; x = x.parent) {
      for (Dep c : x.mgmt) if (c.ga().equals(d.ga()) && !c.scope.equals("import")) return c.v;
      for (Model bom : x.imports) for (Dep c : bom.mgmt) if (c.ga().equals(d.ga())) return c.v;
    }
    return null;
  }

  static Model model(String g, String a, String v) throws Exception {
    String key = g + ":" + a + ":" + v;
    if (models.containsKey(key)) return models.get(key);
    Path f = repo.resolve(g.replace('.', '/')).resolve(a).resolve(v).resolve(a + "-" + v + ".pom");
    if (!Files.exists(f)) { missing.add(key); return null; }
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile());
    Element pr = doc.getDocumentElement();
    Model m = new Model();
    m.g = g; m.a = a; m.v = v;
    m.gradle = Files.readString(f).contains("published-with-gradle-metadata");
    Element parentEl = child(pr, "parent");
    if (parentEl != null) {
      m.parent = model(text(parentEl, "groupId"), text(parentEl, "artifactId"), text(parentEl, "version"));
      if (m.parent == null) return null; // fetched next round
      m.props.putAll(m.parent.props);
    }
    m.props.put("project.groupId", g); m.props.put("project.artifactId", a);
    m.props.put("project.version", v); m.props.put("pom.version", v); m.props.put("version", v);
    if (m.parent != null) { m.props.put("project.parent.version", m.parent.v); m.props.put("project.parent.groupId", m.parent.g); }
    Element props = child(pr, "properties");
    if (props != null) for (Element p : children(props)) m.props.put(p.getTagName(), p.getTextContent().trim());
    if (text(pr, "packaging") != null) m.packaging = text(pr, "packaging");
    Element dm = child(pr, "dependencyManagement");
    if (dm != null && child(dm, "dependencies") != null)
      for (Element d : children(child(dm, "dependencies"))) {
        Dep dep = dep(m, d);
        m.mgmt.add(dep);
        if (dep.scope.equals("import")) {
          Model bom = model(dep.g, dep.a, dep.v);
          if (bom == null) return null;
          m.imports.add(bom);
        }
      }
    Element ds = child(pr, "dependencies");
    if (ds != null) for (Element d : children(ds)) m.deps.add(dep(m, d));
    models.put(key, m);
    return m;
  }

  static Dep dep(Model m, Element d) {
    String v = interp(m, text(d, "version"));
    if (v != null) v = range(v);
    String scope = text(d, "scope") == null ? "compile" : text(d, "scope");
    String type = text(d, "type") == null ? "jar" : text(d, "type");
    return new Dep(interp(m, text(d, "groupId")), interp(m, text(d, "artifactId")), v, scope, type,
        "true".equals(text(d, "optional")));
  }

  static String range(String v) {
    if (!v.startsWith("[") && !v.startsWith("(")) return v;
    String inner = v.substring(1, v.length() - 1);
    String lo = inner.contains(",") ? inner.substring(0, inner.indexOf(',')).trim() : inner.trim();
    if (inner.contains(",")) System.err.println("[lock] warning: range " + v + " -> " + lo);
    return lo;
  }

  static String interp(Model m, String s) {
    if (s == null) return null;
    Matcher mt = Pattern.compile("\\$\\{([^}]+)}").matcher(s);
    StringBuilder out = new StringBuilder();
    while (mt.find()) {
      String val = m.props.get(mt.group(1));
      if (val == null) throw new IllegalStateException("unresolved ${" + mt.group(1) + "} in " + m.g + ":" + m.a + ":" + m.v);
      mt.appendReplacement(out, Matcher.quoteReplacement(interp(m, val)));
    }
    mt.appendTail(out);
    return out.toString();
  }

  /** One mvn run downloads all missing POMs (and their parents / imported BOMs). */
  static void fetch(Path root, Set<String> coords) throws Exception {
    System.err.println("[lock] fetching " + coords.size() + " POMs: " + coords);
    Path dir = root.resolve("target/lockdeps");
    Files.createDirectories(dir);
    StringBuilder sb = new StringBuilder("<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>"
        + "<groupId>lock</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>\n");
    for (String c : coords) {
      String[] p = c.split(":");
      sb.append("<dependency><groupId>").append(p[0]).append("</groupId><artifactId>").append(p[1]).append("</artifactId><version>")
        .append(p[2]).append("</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n");
    }
    sb.append("</dependencies></project>\n");
    Files.writeString(dir.resolve("pom.xml"), sb.toString());
    Process p = new ProcessBuilder("mvn", "-B", "-q", "-f", dir.resolve("pom.xml").toString(), "dependency:resolve")
        .redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    if (p.waitFor() != 0) { System.err.println(out); throw new IllegalStateException("mvn failed fetching POMs"); }
  }

  // ---- small helpers ----
  static Element child(Element e, String tag) {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element el && el.getTagName().equals(tag)) return el;
    return null;
  }
  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element el) l.add(el);
    return l;
  }
  static String text(Element e, String tag) {
    Element c = child(e, tag);
    return c == null ? null : c.getTextContent().trim();
  }

  static String max(List<String> vs) {
    return vs.stream().max(LockDeps::cmp).orElseThrow();
  }
  /** Maven-ish version order: numeric parts numerically; a qualifier (alpha/beta/rc) sorts before the release. */
  static int cmp(String x, String y) {
    String[] a = x.split("[.-]"), b = y.split("[.-]");
    for (int i = 0; i < Math.max(a.length, b.length); i++) {
      String p = i < a.length ? a[i] : null, q = i < b.length ? b[i] : null;
      if (p == null) return q.matches("\\d+") ? (Integer.parseInt(q) == 0 ? 0 : -1) : 1;
      if (q == null) return p.matches("\\d+") ? (Integer.parseInt(p) == 0 ? 0 : 1) : -1;
      boolean pn = p.matches("\\d+"), qn = q.matches("\\d+");
      if (pn && qn) { int c = Long.compare(Long.parseLong(p), Long.parseLong(q)); if (c != 0) return c; }
      else if (pn) return 1;
      else if (qn) return -1;
      else { int c = qual(p) - qual(q); if (c != 0) return c; c = p.compareTo(q); if (c != 0) return c; }
    }
    return 0;
  }
  static int qual(String s) {
    s = s.toLowerCase();
    if (s.startsWith("alpha")) return 1;
    if (s.startsWith("beta")) return 2;
    if (s.startsWith("rc")) return 3;
    return 4;
  }
}
