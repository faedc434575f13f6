// Run by exec-maven-plugin in generate-sources through the JDK's source launcher (java File.java), no compile step.
// Input: the AAR files Maven resolved (dependency:build-classpath -DincludeTypes=aar wrote them to two list files).
// It does what Gradle's Android plugin would do for a unit-test build:
//   1. unpacks every AAR into target/aar/<name>/ (res/, AndroidManifest.xml, classes.jar, libs/*.jar);
//   2. unzips classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes), because
//      Maven puts no AAR on a class path and has no other way to add class files to javac's class path;
//   3. runs aapt v1: app res first, then each AAR's res in Maven's dependency order, --auto-add-overlay,
//      --extra-packages = the package of every AAR that has res/ (its classes read <package>.R);
//      writes R.java files and a binary resources apk;
//   4. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
// All settings come as -D system properties (see pom.xml).
import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Holds only static steps that main runs in order: read settings, unpack and copy AARs, run aapt
 * when needed, then write the Robolectric config.
 */
public class AndroidResources {
    /**
     * Every required setting goes through here, so an unset or empty property stops the run at
     * once with the property's name, not later with a null path.
     */
    static String prop(String k) {
        String v = System.getProperty(k);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing -D" + k);
        return v;
    }

    public static void main(String[] args) throws Exception {
        long t0 = System.nanoTime();
        Path aarDir = Paths.get(prop("aar.dir"));
        Path classes = Paths.get(prop("classes.dir"));
        Path testClasses = Paths.get(prop("test.classes.dir"));
        Path genDir = Paths.get(prop("r.dir"));
        Path apk = Paths.get(prop("resources.apk"));
        Path manifest = Paths.get(prop("android.manifest"));
        Path resDir = Paths.get(prop("android.res.dir"));
        String pkg = prop("android.package");

        // A missing list file counts as no AARs (see readList), so a build with no AAR
        // dependencies still goes on with an empty library list.
        List<Path> mainAars = readList(Paths.get(prop("aar.list")));
        List<Path> testAars = readList(Paths.get(prop("aar.test.list")));

        List<Path> libRes = new ArrayList<>();
        LinkedHashSet<String> extraPackages = new LinkedHashSet<>();
        // Shared by both loops. Its keys include the base folder, so one AAR name may appear once
        // among main and once among test AARs, but twice in the same list makes unpack throw.
        Set<String> names = new HashSet<>();
        // Main AARs are handled in Maven's order, which sets the order of their -S folders in the
        // aapt command.
        for (Path aar : mainAars) {
            Path dir = unpack(aar, aarDir, names);
            extractJars(dir, classes);
            Path r = dir.resolve("res");
            // An AAR whose res/ is absent or holds only empty folders adds neither an -S folder
            // nor a package.
            if (Files.isDirectory(r) && hasFiles(r)) {
                libRes.add(r);
                String p = manifestPackage(dir.resolve("AndroidManifest.xml"));
                // The app's own package is skipped because aapt already writes its R from the
                // manifest passed with -M. The LinkedHashSet keeps first-seen order and drops a
                // package that two AARs share.
                if (!p.equals(pkg)) extraPackages.add(p);
            }
        }
        // Test AARs give only classes: their res/ never reaches aapt and their packages get no R.
        // They unpack to a sibling folder, e.g. target/aar-test when aar.dir is target/aar.
        for (Path aar : testAars) {
            extractJars(unpack(aar, aarDir.resolveSibling(aarDir.getFileName() + "-test"), names), testClasses);
        }

        // packages of the app's own code that read R under another name (one R, the same ids)
        for (String p : System.getProperty("android.extra.packages", "").split(":")) if (!p.isEmpty()) extraPackages.add(p);
        Files.createDirectories(genDir);
        Files.createDirectories(apk.getParent());
        // Holds the exact command line of the last aapt run that succeeded, for the up-to-date
        // check.
        Path cmdFile = aarDir.resolve("aapt-command.txt");
        List<String> cmd = new ArrayList<>(Arrays.asList(
                System.getProperty("aapt.executable", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(),
                "-S", resDir.toString()));
        // Library folders follow the app's own res folder, and aapt takes the first match from
        // left to right, so an app resource wins over a library one of the same name.
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        // -m above makes package folders under the -J root, which is why the check below looks for
        // genDir/<package path>/R.java.
        cmd.addAll(Arrays.asList("-I", prop("android.framework.res"), "-J", genDir.toString(), "-F", apk.toString()));
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        String extra = System.getProperty("aapt.extra.args", "").trim();
        // Split on whitespace, so one extra argument cannot itself contain a space.
        if (!extra.isEmpty()) cmd.addAll(Arrays.asList(extra.split("\\s+")));
        // up to date? (same command, and the apk is newer than the manifest, every res file and this tool)
        String cmdLine = String.join(" ", cmd);
        // Any change in properties, in the library list or in its order changes cmdLine and forces
        // a run. The time test is strict, so a res file touched in the same millisecond as the apk
        // also reruns aapt.
        boolean upToDate = Files.exists(apk) && Files.exists(genDir.resolve(pkg.replace('.', '/')).resolve("R.java"))
                && Files.exists(cmdFile) && new String(Files.readAllBytes(cmdFile), "UTF-8").trim().equals(cmdLine)
                && newest(manifest, resDir, Paths.get(prop("tool.source")), libRes) < Files.getLastModifiedTime(apk).toMillis();
        if (!upToDate) {
            // Removed before aapt starts and written back only after exit code 0, so a failed or
            // interrupted run is never taken as up to date next time.
            Files.deleteIfExists(cmdFile);
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            int rc = p.waitFor();
            if (rc != 0) {
                System.err.println("aapt failed (exit " + rc + "): " + cmdLine);
                // Ends the JVM with aapt's own exit code so the calling plugin fails the build.
                System.exit(rc);
            }
            Files.write(cmdFile, Collections.singletonList(cmdLine));
        }

        // Written on every run, skipped aapt or not, so a cleaned test-classes folder gets it back
        // without aapt.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        // Absolute paths, so the tests find the files whatever their working directory.
        props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        props.setProperty("android_custom_package", pkg);
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by build-tools/AndroidResources.java"); }

        System.out.printf("[android] %d AARs (%d with res), %d test AARs; R.java for %s + %d library packages; %s%s (%.1f s)%n",
                mainAars.size(), libRes.size(), testAars.size(), pkg, extraPackages.size(), apk.getFileName(),
                upToDate ? " up to date, aapt skipped" : "", (System.nanoTime() - t0) / 1e9);
    }

    /**
     * Latest modification time in ms over every file and folder under the manifest, the app res,
     * the tool source and each library res. Folders count too, so deleting a res file, which
     * changes its folder's time, also makes the apk stale. Files.walk throws if a root does not
     * exist.
     */
    static long newest(Path manifest, Path resDir, Path tool, List<Path> libRes) throws IOException {
        List<Path> roots = new ArrayList<>(Arrays.asList(manifest, resDir, tool));
        roots.addAll(libRes);
        long max = 0;
        for (Path root : roots) {
            try (java.util.stream.Stream<Path> s = Files.walk(root)) {
                for (Path f : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return max;
    }

    /**
     * Parses what dependency:build-classpath wrote: paths joined by the platform separator (":" or
     * ";"). Example: "a.aar:b.aar" gives [a.aar, b.aar]; empty pieces are skipped.
     */
    static List<Path> readList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        for (String s : new String(Files.readAllBytes(f), "UTF-8").trim().split(Pattern.quote(File.pathSeparator))) {
            if (!s.trim().isEmpty()) out.add(Paths.get(s.trim()));
        }
        return out;
    }

    /** Unpacks aar into base/<file name without .aar>/, unless already done for this very file. */
    static Path unpack(Path aar, Path base, Set<String> names) throws IOException {
        // Only a trailing ".aar" is removed, e.g. foo-1.0.aar becomes foo-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        if (!names.add(base + "/" + name)) throw new IllegalStateException("two AARs named " + name);
        Path dir = base.resolve(name);
        // The stamp's time is set to the AAR's own. While they match, the earlier unpack is
        // reused; any other time, older or newer, means a different file and a fresh unpack.
        Path stamp = dir.resolve(".unpacked");
        FileTime src = Files.getLastModifiedTime(aar);
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).equals(src)) return dir;
        // Clearing first removes files that an earlier version had and this one lacks.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                boolean want = n.equals("classes.jar") || n.equals("AndroidManifest.xml") || n.equals("R.txt")
                        || (n.startsWith("libs/") && n.endsWith(".jar")) || n.startsWith("res/");
                if (!want || e.isDirectory()) continue;
                Path out = dir.resolve(n).normalize();
                // normalize resolves ".." segments, so an entry such as res/../../x that would
                // land outside dir stops the build.
                if (!out.startsWith(dir)) throw new IOException("bad entry " + n + " in " + aar);
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
        // The stamp comes last, so an unpack that is cut short leaves no stamp and is redone on
        // the next run.
        Files.write(stamp, new byte[0]);
        Files.setLastModifiedTime(stamp, src);
        return dir;
    }

    /** Unzips dir/classes.jar and dir/libs/*.jar into target, skipping META-INF and module-info. */
    static void extractJars(Path dir, Path target) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { for (Path j : ds) jars.add(j); }
        }
        for (Path jar : jars) {
            try (ZipFile zip = new ZipFile(jar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Folder entries are skipped because parents are created as needed below; jar
                    // metadata and module descriptors never reach target.
                    if (e.isDirectory() || n.startsWith("META-INF/") || n.endsWith("module-info.class")) continue;
                    Path out = target.resolve(n).normalize();
                    if (!out.startsWith(target)) throw new IOException("bad entry " + n + " in " + jar);
                    byte[] bytes;
                    try (InputStream in = zip.getInputStream(e)) { bytes = readAll(in); }
                    // An identical file is left untouched so it keeps its timestamp across runs;
                    // the size test avoids reading files that cannot match.
                    if (Files.exists(out) && Files.size(out) == bytes.length && Arrays.equals(Files.readAllBytes(out), bytes)) continue;
                    Files.createDirectories(out.getParent());
                    Files.write(out, bytes);
                }
            }
        }
    }

    /**
     * Loads the whole entry into memory, because extractJars compares contents before it writes.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /**
     * True once any regular file is found at any depth; folders alone do not count.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package attribute inside the opening manifest tag, double quotes only.
        // Example: <manifest xmlns:android="..." package="a.b"> gives a.b.
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
                .matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
        // An AAR with resources but no package could not get its R, so this stops the build.
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts every child before its parent, so each folder is already
            // empty when it is deleted.
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
