// Rewrites the support-library references of an AAR's classes.jar to AndroidX (the Jetifier's class map,
// limited to the names that vlayout 1.3.0, recyclerview-swipe 1.1.4 and SmartRefreshLayout 2.0.5 use), in place.
//   java -cp asm.jar:asm-commons.jar tools/Jetify.java <classes.jar>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites a jar in place so that support-library class references and class entries point at
 * their AndroidX names.
 */
public class Jetify {
    /**
     * Prefixes are tried in order and the first match wins, so the helper/ entry must precede
     * widget/: android/support/v7/widget/helper/ItemTouchHelper becomes
     * androidx/recyclerview/widget/ItemTouchHelper, not .../widget/helper/ItemTouchHelper.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/util/", "androidx/collection/"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/widget/TextViewCompat", "androidx/core/widget/TextViewCompat"},
        {"android/support/v7/widget/helper/", "androidx/recyclerview/widget/"},
        {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
    };

    static String map(String name) {
        // Swaps the matched prefix only, keeping the rest: android/support/v4/util/ArrayMap gives
        // androidx/collection/ArrayMap; names matching no prefix come back unchanged.
        for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
        return name;
    }

    public static void main(String[] args) throws IOException {
        Path jar = Paths.get(args[0]);
        // ClassRemapper sends every internal name it meets in descriptors, signatures and
        // instructions through this remapper.
        Remapper remapper = new Remapper() {
            @Override public String map(String internalName) { return Jetify.map(internalName); }
        };
        // The new archive is built in memory because the input file is overwritten and cannot be
        // written while it is being read.
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream out = new ZipOutputStream(buf)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                String name = e.getName();
                if (name.endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // Flags 0 keep max stack, locals and frames as read, which suffices because
                    // only names change.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                    // Drops the 6-character ".class" suffix, maps the path, then re-adds it, so
                    // the entry name matches the renamed class.
                    name = map(name.substring(0, name.length() - 6)) + ".class";
                }
                out.putNextEntry(new ZipEntry(name));
                out.write(data);
            }
        }
        // Reached only after the whole archive was written, so an earlier exception leaves the
        // original jar untouched.
        Files.write(jar, buf.toByteArray());
    }
}
