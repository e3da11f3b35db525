/*
 * Prepares Android library archives for the build: main and test AARs are read from sorted
 * directory listings, their jars are extracted into the class output directories, and only main
 * AARs have their resource files copied, with XML rewritten, into one directory per AAR under
 * aar-res. Each main AAR that yields resources adds its directory and manifest package to the
 * lists that main then turns into a single aapt invocation. A non-zero aapt exit fails the build.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin before compiling): unpacks each AAR's classes.jar and
 * libs/*.jar into the class output, copies its res/ with the rewrites that Debian's aapt 1 needs,
 * then runs aapt to make R.java for the app and every library package, and the resource APK that
 * Robolectric reads.
 *
 * Arguments: basedir buildDir frameworkResApk
 */
public class AarPrep {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String frameworkRes = args[2];
        Path resOut = target.resolve("aar-res");
        // Removes the resource output of earlier runs; only aar-res is cleared, and the class
        // directories keep what was unpacked before.
        deleteTree(resOut);
        // TreeSet sorts and de-duplicates package names, so two AARs with the same manifest
        // package give one entry.
        Set<String> packages = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        Set<String> mainAars = new HashSet<>();
        for (Path aar : list(target.resolve("aar/main"))) {
            mainAars.add(aar.getFileName().toString());
            unpack(aar, target.resolve("classes"), resOut, packages, resDirs);
        }
        for (Path aar : list(target.resolve("aar/test"))) {
            // A test AAR whose file name matches a main one is skipped, since its classes already
            // sit in classes; test AARs pass null for every res argument, which works because a
            // null res keeps hasRes false, so packages and resDirs are never touched.
            if (!mainAars.contains(aar.getFileName().toString())) {
                unpack(aar, target.resolve("test-classes"), null, null, null);
            }
        }
        Files.createDirectories(target.resolve("tmp"));
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // This package is kept out of --extra-packages even if a library manifest declares it.
        packages.remove("com.reed.learning");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // Library res directories follow the app's own, in sorted AAR order; --auto-add-overlay
        // lets a resource that exists only in a later directory be added instead of rejected.
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-I", frameworkRes,
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO shows aapt's messages in the build output.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory gives an empty list, so a build with no test AARs still runs.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting fixes the unpack order, which decides the -S order and which copy of a class
            // file written by several jars is kept (the last one).
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void unpack(Path aar, Path classes, Path resOut, Set<String> packages, List<Path> resDirs) throws IOException {
        // For example foo-1.0.aar gives the directory aar-res/foo-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path res = resOut == null ? null : resOut.resolve(name);
        boolean hasRes = false;
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unjar(in, classes);
                    }
                } else if (n.equals("AndroidManifest.xml")) {
                    String m = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                    Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    // Only the first package attribute found is taken; the package is used after
                    // the loop, so the manifest entry may come before or after the res entries.
                    if (mm.find()) pkg = mm.group(1);
                } else if (res != null && n.startsWith("res/") && !n.startsWith("res/navigation")) {
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // A layout that refers to @navigation/ is dropped as well, as its target was
                    // not copied.
                    if (n.startsWith("res/layout") && new String(data, "UTF-8").contains("@navigation/")) continue;
                    if (n.endsWith(".xml")) data = rewrite(n, new String(data, "UTF-8")).getBytes("UTF-8");
                    Path out = res.resolve(n.substring(4));
                    Files.createDirectories(out.getParent());
                    Files.write(out, data);
                    hasRes = true;
                }
            }
        }
        // An AAR contributes its directory and package only when at least one resource file was
        // written, so a resource-free AAR gets no R class from aapt.
        if (hasRes) {
            resDirs.add(res);
            if (pkg != null) packages.add(pkg);
        }
    }

    /** The changes aapt 1 needs in library resources. */
    static String rewrite(String name, String xml) {
        if (name.startsWith("res/values")) {
            // For example <id name="top"/> becomes <item type="id" name="top"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Lazy matching takes each declare-styleable block on its own rather than one span
            // from the first block to the last.
            Matcher m = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                // Inside those blocks only, attributes named android:... lose their format in
                // either attribute order: <attr format="color" name="android:textColor" and <attr
                // name="android:textColor" format="color" both become <attr
                // name="android:textColor".
                String block = m.group().replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                // quoteReplacement keeps any $ or backslash in the block literal instead of being
                // read as a group reference.
                m.appendReplacement(sb, Matcher.quoteReplacement(block));
            }
            // appendTail adds the text after the last block, or the whole input if no block
            // matched.
            m.appendTail(sb);
            xml = sb.toString();
        } else if (name.startsWith("res/layout")) {
            // Every "@id/ reference becomes "@+id/, so an id first used inside a layout is created
            // there.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // Directory entries and everything under META-INF are skipped, so only the other files
            // of each jar land in the output.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Files.copy reads only the current entry from the ZipInputStream; REPLACE_EXISTING
            // makes a later jar overwrite a file at the same path.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its directory, since a child's path sorts after
            // its parent, so directories are empty when deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
