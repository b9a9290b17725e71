import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Makes an unpacked AAR's res/ digestible by Debian's aapt (v1) linked against an older framework-res.apk.
 * usage: java AarResFix.java <framework-resources.txt> <resDir>...
 *   framework-resources.txt: lines "type/name" of the public framework resources (from `aapt dump resources`).
 * Rewrites in place:
 *  - drops folders qualified -vNN with NN above the framework's level (they mostly use newer platform resources)
 *  - <id name="x"/>            -> <item type="id" name="x"/>            (aapt2-only shorthand)
 *  - <macro name="m">v</macro> -> removed, @macro/m replaced by v           (aapt2-only)
 *  - <attr name="android:x" format=".."/> in styleables -> format dropped  (aapt v1: "already defined")
 *  - <attr name="android:x"/> in a styleable, x unknown to the framework -> <attr name="android_x"/> + a top-level
 *    declaration, so R.styleable.S_android_x still exists (library code reads it; it is simply never set)
 *  - android:x="..." attributes and <item name="android:x"> with x unknown to the framework -> removed
 *  - <dimen name="d">30%</dimen> -> <item type="dimen" format="fraction">
 *  - ="@id/x" -> ="@+id/x" in layouts etc. (aapt v1 rejects forward references)
 *  - items referring to unknown @android:type/name or ?android:attr/name -> removed
 */
public class AarResFix {
    static Set<String> fw = new HashSet<>();
    static int maxApi;
    static final Pattern V_QUAL = Pattern.compile("-v(\\d+)$");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern DIMEN_PCT = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\b([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/>|>)");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    static final Pattern STYLE_ITEM = Pattern.compile("[ \\t]*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>[ \\t]*\\r?\\n?", Pattern.DOTALL);
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    static final Pattern FW_REF = Pattern.compile("(?:@\\*?android:([a-z]+)/([A-Za-z0-9_.]+))|(?:\\?android:(?:attr/)?([A-Za-z0-9_.]+))");

    public static void main(String[] a) throws IOException {
        for (String l : Files.readAllLines(Path.of(a[0]))) if (!l.isBlank()) fw.add(l.trim());
        maxApi = Integer.parseInt(System.getProperty("maxApi", "29"));
        for (int i = 1; i < a.length; i++) {
            Path p = Path.of(a[i]);
            if (Files.isDirectory(p)) fix(p); else fixXml(p, false, Map.of());   // e.g. AndroidManifest.xml
        }
    }

    static boolean known(String type, String name) { return fw.contains(type + "/" + name); }

    static void fix(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
        for (Path d : dirs) {
            Matcher m = V_QUAL.matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) > maxApi) deleteTree(d);
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> text = new LinkedHashMap<>();
        for (Path p : xmls) text.put(p, Files.readString(p, StandardCharsets.UTF_8));
        for (Map.Entry<Path, String> e : text.entrySet()) {
            if (!e.getKey().getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(e.getValue());
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path x : text.keySet())
            fixXml(x, x.getParent().getFileName().toString().startsWith("values"), macros);
    }

    static void fixXml(Path file, boolean values, Map<String, String> macros) throws IOException {
        String t = Files.readString(file, StandardCharsets.UTF_8), o = t;
        if (!macros.isEmpty()) {
            t = MACRO.matcher(t).replaceAll("");
            for (int i = 0; i < 5 && t.contains("@macro/"); i++)
                t = MACRO_REF.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        }
        if (values) {
            t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // aapt v1: "Fraction types not allowed" in <dimen>
            t = DIMEN_PCT.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            Set<String> stand = new TreeSet<>();
            t = ANDROID_ATTR_DECL.matcher(t).replaceAll(r -> {
                if (!known("attr", r.group(2))) {
                    // keep the R.styleable.<S>_android_<x> field the library code reads, backed by a local attr
                    // that nothing sets (so it reads as "absent", as on an older device)
                    stand.add("android_" + r.group(2));
                    return Matcher.quoteReplacement("<attr name=\"android_" + r.group(2) + "\"" + r.group(4));
                }
                return Matcher.quoteReplacement("<attr" + FORMAT.matcher(r.group(1)).replaceAll("") + "name=\"android:" + r.group(2) + "\""
                    + FORMAT.matcher(r.group(3)).replaceAll("") + r.group(4));
            });
            if (!stand.isEmpty()) {
                StringBuilder decl = new StringBuilder();
                for (String s : stand) decl.append("\n    <attr name=\"").append(s).append("\"/>");
                t = t.replaceFirst("<resources([^>]*)>", "<resources$1>" + Matcher.quoteReplacement(decl.toString()));
            }
            t = STYLE_ITEM.matcher(t).replaceAll(r -> known("attr", r.group(1)) && fwRefsKnown(r.group()) ? Matcher.quoteReplacement(r.group()) : "");
            // other items (e.g. <item name="x">@android:color/unknown</item>) with unknown framework refs
            t = Pattern.compile("[ \\t]*<item\\b[^>]*>[^<]*</item>[ \\t]*\\r?\\n?").matcher(t)
                .replaceAll(r -> fwRefsKnown(r.group()) ? Matcher.quoteReplacement(r.group()) : "");
        } else {
            // aapt v1 does not resolve forward references to ids declared later with @+id: declare them at use
            t = t.replace("=\"@id/", "=\"@+id/");
            t = XML_ATTR.matcher(t).replaceAll(r -> {
                if (!known("attr", r.group(1))) return "";
                return fwRefsKnown(r.group()) ? Matcher.quoteReplacement(r.group()) : "";
            });
        }
        if (!t.equals(o)) Files.writeString(file, t, StandardCharsets.UTF_8);
    }

    static boolean fwRefsKnown(String s) {
        Matcher m = FW_REF.matcher(s);
        while (m.find()) {
            if (m.group(1) != null) { if (!known(m.group(1), m.group(2))) return false; }
            else if (!known("attr", m.group(3))) return false;
        }
        return true;
    }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
