// AndroidPrep: the Android half of a Maven build that has no Android Gradle plugin and no SDK.
// Run with the JDK's single-file source launcher: java tools/AndroidPrep.java key=value ...
// (exec-maven-plugin does this in generate-sources; see pom.xml).
//
// 1. Takes the AAR files Maven resolved (lists written by dependency:build-classpath).
// 2. Unpacks every AAR's classes.jar and libs/*.jar into a class-path folder (main AARs into
//    target/classes, test-only AARs into target/test-classes): Maven puts no AAR on a class path.
// 3. Copies the app's res/ and every main AAR's res/ to target/android, rewriting what Debian's
//    aapt (v1, platform 29) cannot read:
//    - qualifier folders newer than framework-res (-vNN, NN > maxApi, e.g. values-v31, color-v31)
//      are left out, except the resources that exist ONLY there, which are moved down to the
//      unversioned folder so that every R field the AAR's classes use still exists;
//    - android: attributes/references that framework-res 29 does not make public are removed
//      (an XML attribute) or replaced by a neutral value (a color, dimen, ... value);
//      <attr name="android:X"/> entries of declare-styleables are removed and put back into the
//      generated R classes afterwards with X's real id from android-all (e.g. android:lStar);
//    - aapt2-only syntax: <macro> (inlined), <id name=".."/>, <dimen>30%</dimen>,
//      format= on android: attrs in declare-styleables, @id/x used before its @+id/x.
// 4. Runs aapt: app res first, AAR res as overlays (--auto-add-overlay; the first -S wins, so the
//    app beats the AARs and the AARs keep their Maven order), R.java for the app package and for
//    the AAR packages (--extra-packages) that have resources and whose R class is used by some
//    class in the AARs or by the app's sources (rPackages=all: every AAR package with resources),
//    and the resources apk (-F).
// 5. Writes com/android/tools/test_config.properties into target/test-classes so that Robolectric
//    (binary resources mode) loads that apk, the manifest and the merged assets.
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidPrep {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
  static final Pattern ANDROID_REF = Pattern.compile("^[@?]android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)$");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  static Map<String, String> opt = new HashMap<>();
  static Set<String> publicFramework = new HashSet<>(); // "type/name" public in framework-res
  static int maxApi;
  static Map<String, String> macros = new HashMap<>();
  static TreeSet<String> newerFolders = new TreeSet<>();
  static Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>(); // styleable -> android attr names
  static int editedFiles = 0, demoted = 0;
  static final Pattern R_REF = Pattern.compile("([A-Za-z0-9_/]+)/R\\$[a-z]+");
  static Set<String> rReferenced = new HashSet<>(); // packages whose R some class or source uses

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(opt.get("work"));
    Path classes = Paths.get(opt.get("classes"));
    Path testClasses = Paths.get(opt.get("testClasses"));
    Path gen = Paths.get(opt.get("gen"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));
    String appPackage = opt.get("package");

    if (!Files.isRegularFile(Paths.get(framework))) {
      fail("framework-res not found at " + framework + ": run `apt-get install -y aapt android-framework-res` (build.sh does)");
    }
    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(work);
    Files.createDirectories(gen);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);
    loadFrameworkSymbols(aapt, framework);

    List<Path> mainAars = readList(opt.get("aarsMain"));
    List<Path> testAars = readList(opt.get("aarsTest"));
    testAars.removeAll(mainAars);
    for (Path aar : testAars) unpackClasses(aar, testClasses);
    for (Path aar : mainAars) collectMacros(aar);

    // the app's own res/ goes through the same rewriting
    List<String> resDirs = new ArrayList<>();
    Path appRes = work.resolve("app-res");
    Map<String, byte[]> appFiles = new TreeMap<>();
    Path appResSrc = Paths.get(opt.get("res"));
    if (Files.isDirectory(appResSrc)) {
      try (var s = Files.walk(appResSrc)) {
        for (Path f : (Iterable<Path>) s::iterator) {
          Path rel = appResSrc.relativize(f);
          if (Files.isRegularFile(f) && rel.getNameCount() == 2) appFiles.put(rel.toString().replace('\\', '/'), Files.readAllBytes(f));
        }
      }
    }
    if (processRes(appFiles, appRes)) resDirs.add(appRes.toString());

    LinkedHashSet<String> aarPackages = new LinkedHashSet<>();
    List<String> libManifests = new ArrayList<>();
    Path assets = work.resolve("assets");
    Files.createDirectories(assets);
    copyTree(Paths.get(opt.get("assets")), assets);
    int n = 0;
    for (Path aar : mainAars) {
      n++;
      unpackClasses(aar, classes);
      String name = String.format("%03d-%s", n, aar.getFileName().toString().replaceAll("\\.aar$", ""));
      Path resOut = work.resolve("aar-res").resolve(name);
      String pkg = null;
      Map<String, byte[]> files = new TreeMap<>();
      try (ZipFile z = new ZipFile(aar.toFile())) {
        ZipEntry m = z.getEntry("AndroidManifest.xml");
        if (m != null) {
          String text = new String(z.getInputStream(m).readAllBytes(), StandardCharsets.UTF_8);
          libManifests.add(text);
          Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
          if (pm.find()) pkg = pm.group(1);
        }
        for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
          ZipEntry ze = e.nextElement();
          String en = ze.getName();
          if (ze.isDirectory()) continue;
          if (en.startsWith("res/") && en.split("/").length == 3) {
            files.put(en.substring(4), z.getInputStream(ze).readAllBytes());
          } else if (en.startsWith("assets/")) {
            Path out = assets.resolve(en.substring("assets/".length()));
            if (!Files.exists(out)) {
              Files.createDirectories(out.getParent());
              Files.copy(z.getInputStream(ze), out);
            }
          }
        }
      }
      if (processRes(files, resOut)) {
        resDirs.add(resOut.toString());
        if (pkg != null && !pkg.equals(appPackage)) aarPackages.add(pkg);
      }
    }

    // R classes: the app's, and one per AAR package that has resources and whose R is used by
    // some class (AAR classes.jar files are compiled against R classes they do not ship) or by
    // the app's sources (rPackages=all takes every AAR package with resources).
    scanSources(Paths.get(opt.getOrDefault("sources", "src/main/java")), aarPackages);
    LinkedHashSet<String> extraPackages = new LinkedHashSet<>();
    // the app's own library packages whose R the same resource table serves (appExtraPackages=a:b)
    for (String pk : opt.getOrDefault("appExtraPackages", "").split(":")) if (!pk.isEmpty()) extraPackages.add(pk);
    for (String pk : aarPackages) {
      if (opt.getOrDefault("rPackages", "referenced").equals("all") || rReferenced.contains(pk)) extraPackages.add(pk);
    }
    // Robolectric reads the manifest from aapt's package: the app's, with the libraries'
    // components merged in, as the platform build's manifest merger does (Firebase's init
    // provider and component registrars...).
    mergeManifests(Paths.get(opt.get("manifest")), libManifests, work.resolve("AndroidManifest.xml"));
    // aapt (v1). With several -S the first (the app) wins; the others are overlays.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", work.resolve("AndroidManifest.xml").toString(), "-I", framework, "-J", gen.toString(),
        "-F", work.resolve("resources.ap_").toString(), "--output-text-symbols", work.toString()));
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    if (hasFiles(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
    long ta = System.currentTimeMillis();
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      fail("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
    }
    long aaptMs = System.currentTimeMillis() - ta;
    int fixed = fixStyleables(gen);

    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", work.resolve("AndroidManifest.xml").toAbsolutePath().toString());
    props.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", work.resolve("resources.ap_").toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage);
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by tools/AndroidPrep.java"); }

    List<String> report = new ArrayList<>();
    report.add("left-out qualifier folders (newer than API " + maxApi + "): " + newerFolders);
    report.add("resources found only in them, moved to the unversioned folder: " + demoted);
    report.add("declare-styleable android: attrs re-added to R from android-all: " + droppedStyleableAttrs);
    Files.write(work.resolve("prep-report.txt"), report, StandardCharsets.UTF_8);
    System.out.println("[AndroidPrep] " + mainAars.size() + " main AARs, " + testAars.size() + " test AARs, "
        + (resDirs.size() - (appFiles.isEmpty() ? 0 : 1)) + " AARs with res, " + extraPackages.size()
        + " extra R packages (of " + aarPackages.size() + "); " + editedFiles + " xml files rewritten; left out " + newerFolders
        + " (" + demoted + " resources only there moved down); " + fixed + " styleable entries re-added; aapt "
        + aaptMs + " ms, total " + (System.currentTimeMillis() - t0) + " ms");
  }

  static void fail(String msg) {
    System.err.println("[AndroidPrep] ERROR: " + msg);
    System.exit(1);
  }

  static List<Path> readList(String file) throws IOException {
    List<Path> l = new ArrayList<>();
    if (file == null || !Files.exists(Paths.get(file))) return l;
    String s = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim();
    if (s.isEmpty()) return l;
    for (String x : s.split(Pattern.quote(File.pathSeparator))) if (x.trim().endsWith(".aar")) l.add(Paths.get(x.trim()));
    return l;
  }

  // ---- framework symbols ------------------------------------------------------------------

  static void loadFrameworkSymbols(String aapt, String framework) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+)/([A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      String line;
      while ((line = r.readLine()) != null) {
        Matcher m = spec.matcher(line);
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) publicFramework.add(m.group(1) + "/" + m.group(2));
      }
    }
    if (p.waitFor() != 0 || publicFramework.isEmpty()) fail("could not read " + framework + " with " + aapt);
  }

  static boolean knownAndroidAttr(String name) { return publicFramework.contains("attr/" + name); }

  /** The resource type of an android: reference that framework-res lacks, else null. */
  static String unknownAndroidRefType(String value) {
    if (value == null) return null;
    Matcher m = ANDROID_REF.matcher(value.trim());
    if (!m.matches()) return null;
    String type = m.group(1) == null ? "attr" : m.group(1);
    return publicFramework.contains(type + "/" + m.group(2)) ? null : type;
  }

  /** A neutral literal for a reference of this type, or null where none fits (then it is removed). */
  static String placeholder(String type) {
    switch (type) {
      case "color": return "#FF808080";
      case "dimen": return "0dp";
      case "drawable": return "#00000000";
      case "string": return "";
      case "integer": return "0";
      case "bool": return "false";
      default: return null;
    }
  }

  // ---- res rewriting ------------------------------------------------------------------------

  static void collectMacros(Path aar) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
        ZipEntry ze = e.nextElement();
        if (!ze.getName().startsWith("res/values") || !ze.getName().endsWith(".xml")) continue;
        String t = new String(z.getInputStream(ze).readAllBytes(), StandardCharsets.UTF_8);
        if (!t.contains("<macro")) continue;
        Matcher m = MACRO.matcher(t);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static String expandMacro(String v) {
    for (int i = 0; i < 10 && v != null && v.startsWith("@macro/"); i++) {
      String x = macros.get(v.substring("@macro/".length()));
      if (x == null) break;
      v = x;
    }
    return v;
  }

  static boolean isNewer(String folder) {
    Matcher vm = VERSION_QUALIFIER.matcher(folder);
    return vm.find() && Integer.parseInt(vm.group(1)) > maxApi;
  }

  /** Writes one res tree (relative paths folder/file -> bytes) to out. Returns false if empty. */
  static boolean processRes(Map<String, byte[]> files, Path out) throws Exception {
    // keys ("folder/type/name", folder without -vNN) of what the kept folders define
    Set<String> kept = new HashSet<>();
    Map<String, Document> keptValues = new LinkedHashMap<>();
    boolean any = false;
    for (Map.Entry<String, byte[]> f : files.entrySet()) {
      String folder = f.getKey().substring(0, f.getKey().indexOf('/'));
      String file = f.getKey().substring(folder.length() + 1);
      if (isNewer(folder)) continue;
      byte[] data = f.getValue();
      if (file.endsWith(".xml")) {
        Document doc = parse(data);
        if (doc != null) {
          if (folder.startsWith("values")) for (String k : valueKeys(doc)) kept.add(folder.replaceFirst("-v\\d+$", "") + "/" + k);
          if (clean(doc.getDocumentElement())) { data = serialize(doc); editedFiles++; }
        }
      }
      if (!folder.startsWith("values")) kept.add(folder.replaceFirst("-v\\d+$", "") + "/" + baseType(folder) + "/" + stripExt(file));
      write(out.resolve(folder).resolve(file), data);
      any = true;
    }
    // what exists only in the left-out folders moves to the folder without -vNN
    Map<String, Document> demotedValues = new LinkedHashMap<>();
    for (Map.Entry<String, byte[]> f : files.entrySet()) {
      String folder = f.getKey().substring(0, f.getKey().indexOf('/'));
      String file = f.getKey().substring(folder.length() + 1);
      if (!isNewer(folder)) continue;
      newerFolders.add(folder);
      String target = folder.replaceFirst("-v\\d+$", "");
      if (folder.startsWith("values")) {
        Document doc = parse(f.getValue());
        if (doc == null) continue;
        for (Element el : children(doc.getDocumentElement())) {
          String key = valueKey(el);
          if (key == null || kept.contains(target + "/" + key)) continue;
          kept.add(target + "/" + key);
          Document d = demotedValues.computeIfAbsent(target, t -> newResources());
          Element copy = (Element) d.importNode(el, true);
          d.getDocumentElement().appendChild(copy);
          demoted++;
        }
      } else {
        String key = target + "/" + baseType(folder) + "/" + stripExt(file);
        if (kept.contains(key)) continue;
        kept.add(key);
        byte[] data = f.getValue();
        if (file.endsWith(".xml")) {
          Document doc = parse(data);
          if (doc != null && clean(doc.getDocumentElement())) data = serialize(doc);
        }
        write(out.resolve(target).resolve(file), data);
        demoted++;
        any = true;
      }
    }
    for (Map.Entry<String, Document> d : demotedValues.entrySet()) {
      clean(d.getValue().getDocumentElement());
      write(out.resolve(d.getKey()).resolve("zz_moved_down_from_newer_api.xml"), serialize(d.getValue()));
      any = true;
    }
    return any;
  }

  static String baseType(String folder) {
    int i = folder.indexOf('-');
    return i < 0 ? folder : folder.substring(0, i);
  }

  static String stripExt(String f) {
    if (f.endsWith(".9.png")) return f.substring(0, f.length() - 6);
    int i = f.lastIndexOf('.');
    return i < 0 ? f : f.substring(0, i);
  }

  static List<String> valueKeys(Document doc) {
    List<String> l = new ArrayList<>();
    for (Element el : children(doc.getDocumentElement())) {
      String k = valueKey(el);
      if (k != null) l.add(k);
    }
    return l;
  }

  static String valueKey(Element el) {
    String name = el.getAttribute("name");
    if (name.isEmpty()) return null;
    String tag = el.getTagName();
    if (tag.equals("item") && el.hasAttribute("type")) tag = el.getAttribute("type");
    if (tag.endsWith("-array")) tag = "array";
    return tag + "/" + name;
  }

  static List<Element> children(Element el) {
    List<Element> l = new ArrayList<>();
    for (Node k = el.getFirstChild(); k != null; k = k.getNextSibling()) if (k instanceof Element) l.add((Element) k);
    return l;
  }

  static Document newResources() {
    try {
      Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      d.appendChild(d.createElement("resources"));
      return d;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  static Document parse(byte[] data) {
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      return f.newDocumentBuilder().parse(new ByteArrayInputStream(data));
    } catch (Exception e) {
      return null; // not XML aapt cares about (or broken): left as it is
    }
  }

  static byte[] serialize(Document doc) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    t.transform(new DOMSource(doc), new StreamResult(bos));
    return bos.toByteArray();
  }

  /** Rewrites el and its subtree for aapt1 / framework-res 29. Returns true if anything changed. */
  static boolean clean(Element el) {
    boolean changed = false;
    Document doc = el.getOwnerDocument();
    NamedNodeMap attrs = el.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      String v = a.getValue();
      if (v.startsWith("@id/")) { a.setValue("@+id/" + v.substring(4)); changed = true; } // aapt1: no forward @id refs
      if (v.startsWith("@macro/")) { a.setValue(expandMacro(v)); changed = true; }
      if (ANDROID_NS.equals(a.getNamespaceURI()) && !knownAndroidAttr(a.getLocalName())) {
        el.removeAttributeNode(a);
        changed = true;
        continue;
      }
      String t = unknownAndroidRefType(a.getValue());
      if (t != null) {
        String ph = a.getName().equals("parent") ? null : placeholder(t);
        if (ph == null) el.removeAttributeNode(a); else a.setValue(ph);
        changed = true;
      }
    }
    for (Element c : children(el)) {
      String tag = c.getTagName();
      String name = c.getAttribute("name");
      String parentTag = el.getTagName();
      if (tag.equals("macro")) { el.removeChild(c); changed = true; continue; }
      if (parentTag.equals("resources") && tag.equals("id")) { // aapt2 shorthand
        c = (Element) doc.renameNode(c, null, "item");
        c.setAttribute("type", "id");
        tag = "item";
        changed = true;
      }
      if (parentTag.equals("resources") && tag.equals("dimen") && c.getTextContent().trim().endsWith("%")) {
        c = (Element) doc.renameNode(c, null, "item"); // aapt1 takes a fraction only this way
        c.setAttribute("type", "dimen");
        c.setAttribute("format", "fraction");
        tag = "item";
        changed = true;
      }
      if (tag.equals("attr") && name.startsWith("android:")) {
        String attrName = name.substring(8);
        if (!knownAndroidAttr(attrName)) {
          if (parentTag.equals("declare-styleable")) {
            droppedStyleableAttrs.computeIfAbsent(el.getAttribute("name"), k -> new TreeSet<>()).add(attrName);
          }
          el.removeChild(c);
          changed = true;
          continue;
        }
        if (c.hasAttribute("format")) { c.removeAttribute("format"); changed = true; } // aapt1: "already defined"
      }
      if (tag.equals("item") && parentTag.equals("style") && name.startsWith("android:") && !knownAndroidAttr(name.substring(8))) {
        el.removeChild(c);
        changed = true;
        continue;
      }
      if (c.getChildNodes().getLength() == 1 && c.getFirstChild() instanceof Text) {
        String text = c.getTextContent().trim();
        if (text.startsWith("@macro/")) { c.setTextContent(expandMacro(text)); text = c.getTextContent().trim(); changed = true; }
        String t = unknownAndroidRefType(text);
        if (t != null) {
          String ph = parentTag.equals("style") ? null : placeholder(t);
          if (ph == null) el.removeChild(c); else c.setTextContent(ph);
          changed = true;
          continue;
        }
      }
      if (clean(c)) changed = true;
    }
    return changed;
  }

  // ---- R.java fix-up: put back declare-styleable entries for android attrs newer than API maxApi

  static int fixStyleables(Path gen) throws Exception {
    if (droppedStyleableAttrs.isEmpty()) return 0;
    Map<String, Integer> ids = frameworkAttrIds();
    List<Path> rFiles;
    try (var s = Files.walk(gen)) { rFiles = s.filter(p -> p.getFileName().toString().equals("R.java")).toList(); }
    int count = 0;
    for (Path r : rFiles) {
      String src = new String(Files.readAllBytes(r), StandardCharsets.UTF_8);
      for (Map.Entry<String, Set<String>> e : droppedStyleableAttrs.entrySet()) {
        String styleable = e.getKey().replace('.', '_');
        for (String attr : e.getValue()) {
          Integer id = ids.get(attr);
          if (id == null) continue; // not in android-all either: leave it out
          String fixedSrc = addStyleableEntry(src, styleable, attr, id);
          if (fixedSrc != null) { src = fixedSrc; count++; }
        }
      }
      Files.write(r, src.getBytes(StandardCharsets.UTF_8));
    }
    return count;
  }

  static String addStyleableEntry(String src, String styleable, String attr, int id) {
    Matcher am = Pattern.compile("public static final int\\[\\] " + Pattern.quote(styleable) + " = \\{([^}]*)\\};").matcher(src);
    if (!am.find()) return null;
    String field = styleable + "_android_" + attr;
    if (src.contains(" " + field + " =")) return null;
    List<Long> values = new ArrayList<>();
    for (String v : am.group(1).split(",")) if (!v.isBlank()) values.add(Long.decode(v.trim()));
    int pos = 0;
    while (pos < values.size() && values.get(pos) < (id & 0xffffffffL)) pos++;
    values.add(pos, (long) id & 0xffffffffL);
    StringBuilder arr = new StringBuilder();
    for (int i = 0; i < values.size(); i++) arr.append(i == 0 ? "" : ", ").append(String.format("0x%08x", values.get(i)));
    // the index fields of this styleable follow its array, up to the next array
    int blockStart = am.end();
    int next = src.indexOf("public static final int[] ", blockStart);
    int blockEnd = next < 0 ? src.length() : next;
    String block = src.substring(blockStart, blockEnd);
    Matcher fm = Pattern.compile("public static final int " + Pattern.quote(styleable) + "_(\\w+) = (\\d+);").matcher(block);
    StringBuffer nb = new StringBuffer();
    while (fm.find()) {
      int idx = Integer.parseInt(fm.group(2));
      if (idx >= pos) idx++;
      fm.appendReplacement(nb, "public static final int " + styleable + "_" + fm.group(1) + " = " + idx + ";");
    }
    fm.appendTail(nb);
    nb.append("        /** android:" + attr + ", newer than the framework-res aapt linked against; id from android-all */\n")
      .append("        public static final int " + field + " = " + pos + ";\n        ");
    return src.substring(0, am.start()) + "public static final int[] " + styleable + " = {\n            " + arr
        + "\n        };" + nb + src.substring(blockEnd);
  }

  /** android.R.attr ids from the android-all jar Robolectric runs (newer than framework-res 29). */
  static Map<String, Integer> frameworkAttrIds() throws Exception {
    Map<String, Integer> ids = new HashMap<>();
    String jar = opt.get("androidAll");
    if (jar == null || !Files.exists(Paths.get(jar))) fail("androidAll=<path of org.robolectric:android-all jar> is needed");
    try (URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(jar).toUri().toURL()}, null)) {
      Class<?> c = Class.forName("android.R$attr", false, cl);
      for (java.lang.reflect.Field f : c.getFields()) {
        if (f.getType() == int.class) ids.put(f.getName(), f.getInt(null));
      }
    }
    return ids;
  }

  // ---- files -------------------------------------------------------------------------------

  static void unpackClasses(Path aar, Path dest) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
        ZipEntry ze = e.nextElement();
        String en = ze.getName();
        if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
          try (ZipInputStream jar = new ZipInputStream(z.getInputStream(ze))) {
            ZipEntry je;
            while ((je = jar.getNextEntry()) != null) {
              String jn = je.getName();
              if (je.isDirectory() || jn.equals("META-INF/MANIFEST.MF") || jn.endsWith("module-info.class")
                  || jn.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
              Path out = dest.resolve(jn);
              Files.createDirectories(out.getParent());
              if (jn.endsWith(".class")) {
                byte[] b = jar.readAllBytes();
                Matcher rm = R_REF.matcher(new String(b, StandardCharsets.ISO_8859_1));
                while (rm.find()) {
                  // a class's reference to its own package's R (R.class -> R$id) does not count
                  if (!(jn.startsWith(rm.group(1) + "/R$") || jn.equals(rm.group(1) + "/R.class"))) rReferenced.add(rm.group(1).replace('/', '.'));
                }
                Files.write(out, b);
              } else {
                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
              }
            }
          }
        }
      }
    }
  }

  static void scanSources(Path dir, Set<String> packages) throws IOException {
    if (!Files.isDirectory(dir)) return;
    try (var s = Files.walk(dir)) {
      for (Path f : (Iterable<Path>) s::iterator) {
        String fn = f.toString();
        if (!fn.endsWith(".java") && !fn.endsWith(".kt")) continue;
        String t = Files.readString(f, StandardCharsets.ISO_8859_1);
        for (String pk : packages) {
          if (!rReferenced.contains(pk) && t.contains(pk + ".R")) {
            Matcher m = Pattern.compile(Pattern.quote(pk) + "\\.R\\b").matcher(t);
            if (m.find()) rReferenced.add(pk);
          }
        }
      }
    }
  }

  static void write(Path p, byte[] data) throws IOException {
    Files.createDirectories(p.getParent());
    Files.write(p, data);
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (var s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void copyTree(Path from, Path to) throws IOException {
    if (!Files.isDirectory(from)) return;
    try (var s = Files.walk(from)) {
      for (Path src : (Iterable<Path>) s::iterator) {
        Path dst = to.resolve(from.relativize(src).toString());
        if (Files.isDirectory(src)) Files.createDirectories(dst);
        else if (!Files.exists(dst)) Files.copy(src, dst);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) {
      s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
    }
  }

  /** Adds each library's application components the app manifest lacks; a component both declare gets the library's meta-data. */
  static void mergeManifests(Path appManifest, List<String> libs, Path out) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(appManifest.toFile());
    String ns = "http://schemas.android.com/apk/res/android";
    String appId = app.getDocumentElement().getAttribute("package");
    Element application = (Element) app.getElementsByTagName("application").item(0);
    Map<String, Element> byName = new HashMap<>();
    for (Node c = application.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof Element) byName.put(((Element) c).getTagName() + ":" + ((Element) c).getAttributeNS(ns, "name"), (Element) c);
    for (String text : libs) {
      Document lib = f.newDocumentBuilder().parse(new ByteArrayInputStream(
          text.replace("${applicationId}", appId).getBytes(StandardCharsets.UTF_8)));
      NodeList apps = lib.getElementsByTagName("application");
      if (apps.getLength() == 0) continue;
      for (Node c = apps.item(0).getFirstChild(); c != null; c = c.getNextSibling()) {
        if (!(c instanceof Element)) continue;
        Element e = (Element) c;
        String key = e.getTagName() + ":" + e.getAttributeNS(ns, "name");
        Element have = byName.get(key);
        if (have == null) {
          Element copy = (Element) app.importNode(e, true);
          application.appendChild(copy);
          byName.put(key, copy);
        } else {
          for (Node k = e.getFirstChild(); k != null; k = k.getNextSibling())
            if (k instanceof Element && ((Element) k).getTagName().equals("meta-data")) have.appendChild(app.importNode(k, true));
        }
      }
    }
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.transform(new DOMSource(app), new StreamResult(out.toFile()));
  }
}
