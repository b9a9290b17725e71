import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * What Android's build does with jetifier for served AARs still compiled against the old support library
 * (SmartRefreshLayout, ARouter): their references to support classes are pointed at the AndroidX classes.
 * usage: java -cp asm.jar:asm-commons.jar Jetify.java <classesDir>
 * Rewrites in place only the classes that name a support class of the table below (inner classes follow
 * their outer class); the support library's own classes that AndroidX keeps under the old names are left.
 */
public class Jetify {
    static final Map<String, String> MAP = new LinkedHashMap<>();

    static {
        for (String n : new String[]{"ColorInt", "ColorRes", "FloatRange", "IdRes", "NonNull", "Nullable", "RequiresApi", "RestrictTo"}) {
            MAP.put("android/support/annotation/" + n, "androidx/annotation/" + n);
        }
        for (String n : new String[]{"NestedScrollingChild", "NestedScrollingChildHelper", "NestedScrollingParent",
                "NestedScrollingParentHelper", "ScrollingView", "ViewCompat"}) {
            MAP.put("android/support/v4/view/" + n, "androidx/core/view/" + n);
        }
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
        MAP.put("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
        MAP.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    }

    static boolean changed;

    static final Remapper REMAPPER = new Remapper(Opcodes.ASM9) {
        @Override
        public String map(String name) {
            int inner = name.indexOf('$');
            String to = MAP.get(inner < 0 ? name : name.substring(0, inner));
            if (to == null) return name;
            changed = true;
            return to + (inner < 0 ? "" : name.substring(inner));
        }
    };

    public static void main(String[] args) throws IOException {
        byte[] marker = "android/support/".getBytes(StandardCharsets.ISO_8859_1);
        List<Path> classes;
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            classes = s.filter(p -> p.toString().endsWith(".class") && !p.startsWith(Paths.get(args[0], "android"))).collect(Collectors.toList());
        }
        int n = 0;
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            if (!contains(in, marker)) continue;
            changed = false;
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(in).accept(new ClassRemapper(writer, REMAPPER), 0);
            if (changed) {
                Files.write(p, writer.toByteArray());
                n++;
            }
        }
        System.out.println("jetify: " + n + " classes");
    }

    static boolean contains(byte[] a, byte[] b) {
        outer:
        for (int i = 0; i + b.length <= a.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return true;
        }
        return false;
    }
}
