// The build's Android step, run by exec-maven-plugin before compiling:
//   java tools/AndroidRes.java <basedir> <target> <framework-res.apk>
// 1. unzips each AAR of target/aars/{main,test} and puts its classes into target/classes or target/test-classes;
// 2. copies each library's res with the rewrites aapt 1 (Android 10) needs, runs aapt once over the app's res and
//    them, and writes compact R.java files for the app package, its alias packages and every library package;
// 3. writes com/android/tools/test_config.properties so that Robolectric loads the aapt-built resources.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main runs a fixed pipeline. It unpacks every AAR, rewrites each library's res copy in fixRes,
 * packages the app and library res with one aapt call, and turns the R.txt that aapt writes into R
 * classes. The steps share no fields, only files under target: lib-res, aapt-r, resources.ap_,
 * R.txt and generated-sources/r. writeR must run after runAapt because it reads target/R.txt. Each
 * library R class lists only the names from that library's own R.txt, but takes its values from
 * the merged table, so an id has the same value in every package.
 */
public class AndroidRes {
    /**
     * Each of these can be overridden with a -D system property; app.aliases is a colon-separated
     * list.
     */
    static final String APP = System.getProperty("app.package", "com.garlero.riseliving");
    static final String ALIASES = System.getProperty("app.aliases", "com.garlero.riverpointdc");
    static final int API = Integer.getInteger("framework.api", 29);

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String framework = args[2];
        Path libRes = target.resolve("lib-res");
        // Clearing lib-res first means res from an AAR that has since been removed never reaches
        // aapt.
        deleteTree(libRes);
        // A library gets its own R class only if its manifest gave a package and its R.txt is
        // non-blank; its res still goes to aapt either way.
        List<String[]> libs = new ArrayList<>(); // {package, R.txt text}
        List<Path> resDirs = new ArrayList<>();
        for (String scope : new String[] {"main", "test"}) {
            Path dir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            List<Path> aars;
            // Sorting keeps the AAR order stable between runs. That order decides which copy of a
            // same-named class is kept, and in what order the -S flags are passed.
            try (Stream<Path> s = Files.list(dir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path res = libRes.resolve(name);
                String[] lib = unpackAar(aar, classes, res);
                if (lib[0] != null && lib[1] != null && !lib[1].isBlank()) libs.add(lib);
                if (Files.isDirectory(res)) { fixRes(res); resDirs.add(res); }
            }
        }
        // aapt must finish before writeR, which parses the target/R.txt that aapt writes.
        runAapt(base, target, framework, resDirs);
        writeR(target, libs);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // These are the three keys Robolectric reads: the app manifest, the packaged resources.ap_
        // and the package used for R lookups.
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + APP + "\n");
    }

    // ---- AARs ----
    static String[] unpackAar(Path aar, Path classes, Path res) throws IOException {
        // Either value stays null when the AAR has no manifest package attribute or no R.txt.
        String pkg = null, rtxt = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and every jar under libs/ are merged into the same classes
                // directory, so a later file overwrites an earlier one with the same path.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unzipJar(in, classes); }
                } else if (n.startsWith("res/")) {
                    // Cutting the four-character "res/" prefix puts res/layout/a.xml at
                    // lib-res/<aar>/layout/a.xml.
                    Path dst = res.resolve(n.substring(4));
                    Files.createDirectories(dst.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
                } else if (n.equals("AndroidManifest.xml")) {
                    String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    // Only the first package="..." match in the manifest is used.
                    if (mm.find()) pkg = mm.group(1);
                } else if (n.equals("R.txt")) {
                    rtxt = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        return new String[] {pkg, rtxt};
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Kotlin module files stay: without them the top-level functions of the AARs (viewModels, viewModelScope ...) do not resolve
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
            if (n.equals("module-info.class")) continue;
            Path dst = classes.resolve(n);
            Files.createDirectories(dst.getParent());
            // Files.copy reads only the current entry of the stream; the caller closes the
            // underlying stream.
            Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- the aapt 1 rewrites of library res ----
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(?:$|-)");

    static void fixRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
        for (Path d : dirs) {
            Matcher m = VERSION.matcher(d.getFileName().toString());
            // A qualifier version above API deletes the whole directory. With API 29, values-v31
            // is deleted, while values-night-v29 and drawable-v21 stay.
            if (m.find() && Integer.parseInt(m.group(1)) > API) deleteTree(d);
        }
        // macros: name -> value, gathered from the library's values files
        Map<String, String> macros = new HashMap<>();
        // DOTALL lets a macro body span several lines.
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path p : xmls) {
            // Macros are collected only from files whose parent directory starts with "values". On
            // a duplicate name, the file walked last wins.
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher mm = macro.matcher(Files.readString(p));
            while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
        }
        for (Path p : xmls) {
            String text = Files.readString(p), orig = text;
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Macro definitions are removed here; their uses are replaced further down.
                text = macro.matcher(text).replaceAll("");
                // Both the self-closing and the empty-body id forms become <item type="id">.
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // The format is removed from redeclared android: attrs, in either attribute order.
                text = text.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                text = text.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                // A percentage dimen becomes a fraction item: <dimen name="x">50%</dimen> turns
                // into <item name="x" type="dimen" format="fraction">50%</item>.
                text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%)\\s*</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                text = text.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "");
                text = text.replaceAll("<item\\s+name=\"android:lStar\"[^>]*>[^<]*</item>", "");
            } else {
                // Writing @+id instead of @id lets aapt create an id on first reference instead of
                // requiring it to be declared already.
                text = text.replace("=\"@id/", "=\"@+id/");
                text = text.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            }
            // Macro substitution runs on both values and non-values files.
            // Matcher.quoteReplacement keeps any $ or \ in a macro value literal.
            if (!macros.isEmpty() && text.contains("@macro/")) {
                Matcher mm = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(resolveMacro(macros, mm.group(1))));
                mm.appendTail(sb);
                text = sb.toString();
            }
            // Files are rewritten only when something changed.
            if (!text.equals(orig)) Files.writeString(p, text);
        }
    }

    static String resolveMacro(Map<String, String> macros, String name) {
        // An unknown macro resolves to @null. Chains are followed for at most 10 hops: a ->
        // @macro/b -> ?attr/x gives ?attr/x, while a cycle is returned still starting with
        // @macro/.
        String v = macros.getOrDefault(name, "@null");
        for (int i = 0; i < 10 && v.startsWith("@macro/"); i++) v = macros.getOrDefault(v.substring(7), "@null");
        return v;
    }

    // ---- aapt and R ----
    static void runAapt(Path base, Path target, String framework, List<Path> resDirs) throws Exception {
        // -m creates package directories under the -J output; --auto-add-overlay lets the library
        // res dirs add resources that are not already declared.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        Path appRes = base.resolve("src/main/res");
        // App res comes first in the -S list, followed by the library dirs in resDirs order.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Path rOut = target.resolve("aapt-r");
        Files.createDirectories(rOut);
        // --output-text-symbols writes target/R.txt, the only aapt output that writeR reads.
        cmd.addAll(List.of("-I", framework, "--custom-package", APP, "-J", rOut.toString(),
                "--output-text-symbols", target.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit fails the build step; inheritIO passes aapt's messages through to the
        // console.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static void writeR(Path target, List<String[]> libs) throws IOException {
        // type -> (name -> declaration line)
        Map<String, Map<String, String>> table = new TreeMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // The limit of 4 keeps array values whole: "int[] styleable Foo { 0x1, 0x2 }" splits
            // into int[], styleable, Foo and "{ 0x1, 0x2 }". Lines with fewer than four fields are
            // ignored.
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            table.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], decl(f[0], f[2], f[3]));
        }
        // androidx.core reads ColorStateListItem_android_lStar; android:lStar (API 31) was removed for aapt 1
        Map<String, String> styleable = table.get("styleable");
        // The alias is added with the same value under the android_ name, and only when aapt did
        // not already produce it.
        if (styleable != null && styleable.containsKey("ColorStateListItem_lStar") && !styleable.containsKey("ColorStateListItem_android_lStar")) {
            styleable.put("ColorStateListItem_android_lStar",
                    styleable.get("ColorStateListItem_lStar").replace("ColorStateListItem_lStar", "ColorStateListItem_android_lStar"));
        }
        Path out = target.resolve("generated-sources/r");
        deleteTree(out);
        List<String> full = new ArrayList<>(List.of(APP));
        for (String a : ALIASES.split(":")) if (!a.isBlank()) full.add(a);
        // The app and alias packages get every symbol, because only is null.
        for (String pkg : full) writeRClass(out, pkg, table, null);
        Map<String, Set<String>> own = new TreeMap<>();
        for (String[] lib : libs) {
            // A library whose package equals the app or an alias is skipped, since that package
            // already has the full class.
            if (full.contains(lib[0])) continue;
            // AARs that share a package merge their names into one set.
            Set<String> names = own.computeIfAbsent(lib[0], k -> new HashSet<>());
            for (String line : lib[1].split("\n")) {
                String[] f = line.trim().split(" ", 4);
                // A library R.txt line "int id foo 0x0" adds "id/foo". Its value is ignored, and
                // the merged table supplies the real one.
                if (f.length >= 3) names.add(f[1] + "/" + f[2]);
            }
            if (lib[0].equals("androidx.core")) names.add("styleable/ColorStateListItem_android_lStar");
        }
        // A name in a library set that is missing from the merged table is dropped, because
        // writeRClass iterates only the table.
        for (Map.Entry<String, Set<String>> e : own.entrySet()) writeRClass(out, e.getKey(), table, e.getValue());
    }

    static String decl(String type, String name, String value) {
        if (type.equals("int[]")) {
            // Whitespace collapses, so "{ 0x7f010000,  0x7f010001 }" becomes "public static final
            // int[] Foo = { 0x7f010000, 0x7f010001 };".
            return "public static final int[] " + name + " = " + value.trim().replaceAll("\\s+", " ") + ";";
        }
        return "public static final int " + name + " = " + value.trim() + ";";
    }

    static void writeRClass(Path out, String pkg, Map<String, Map<String, String>> table, Set<String> only) throws IOException {
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, Map<String, String>> t : table.entrySet()) {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : t.getValue().entrySet()) {
                if (only == null || only.contains(t.getKey() + "/" + e.getKey())) body.append("    ").append(e.getValue()).append('\n');
            }
            // A type with no selected names gets no nested class at all.
            if (body.length() > 0) sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
                    .append(t.getKey()).append("() {}\n").append(body).append("  }\n");
        }
        sb.append("}\n");
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parent, so each directory is
            // already empty when it is deleted.
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
        }
    }
}
