/*
 * Static directory helpers built on java.io.File: existence checks, creating, deleting (optionally
 * recursive), and listing entries as absolute path strings. The wildcard getFiles and
 * getDirectories overloads pass into private recursive walkers. These collect File objects that a
 * WildCardFileFilter accepts, and filesToNames then turns them into absolute paths. AllDirectories
 * makes the walkers descend into every subdirectory, while TopDirectoryOnly stays at one level.
 */
package com.garlefen.csharp2java.System.IO;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Directory {

    public static String[] getFileSystemEntries(String dir) throws IOException {
        File f = new File(dir);
        // A missing path raises FileNotFoundException, and an existing non-directory raises the
        // broader IOException.
        if (!f.exists()) throw new FileNotFoundException(dir);
        if (!f.isDirectory()) throw new IOException("path[" + dir + "] is not a Directory");

        File[] subEntries = f.listFiles();
        // listFiles gives null when the directory can't be read, and that null is handed to the
        // caller.
        if (subEntries == null) return null;
        String[] ret = new String[subEntries.length];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = subEntries[i].getAbsolutePath();
        }
        return ret;
    }

    public static boolean exists(String dir) {
        // This is false both for a missing path and for a path naming a regular file.
        return new File(dir).isDirectory();
    }

    public static void delete(String dir, boolean recursive) {
        File path = new File(dir);

        delete(path, recursive);

    }

    /**
     * Children are deleted depth first, before the directory itself, because File.delete removes
     * only empty directories. Its boolean results are not checked, so a non-recursive call on a
     * non-empty directory leaves it in place without error.
     */
    public static void delete(File path, boolean recursive) {
        assert path.isDirectory();
        if (recursive) {
            for (File file : path.listFiles()) {
                if (file.isDirectory()) {
                    delete(file, true);
                } else {
                    file.delete();
                }
            }

        }
        path.delete();
    }

    public static void createDirectory(String path) {
        File dir = new File(path);
        // mkdirs also creates any missing parents, and its result is ignored, so an existing
        // directory raises nothing.
        dir.mkdirs();
    }

    private static Collection<String> filesToNames(Collection<File> files) {
        Collection<String> ret = new ArrayList<String>(files.size());
        for (File file : files) {
            ret.add(file.getAbsolutePath());
        }
        return ret;
    }

    /**
     * The filter is tested only against files. Subdirectories are searched whether or not their
     * own name matches, so "*.txt" still finds text files inside folders with other names.
     */
    private static Collection<File> getFiles(File dir, WildCardFileFilter filter, boolean all) {
        List<File> files = new Vector<File>();
        for (File file : dir.listFiles()) {
            if ((filter == null || filter.accept(file)) && file.isFile()) {
                files.add(file);
            }
            if (all && file.isDirectory()) {
                files.addAll(getFiles(file, filter, all));
            }
        }
        return files;
    }

    /**
     * A matching directory is added before its contents are searched, so a parent comes before its
     * matching children.
     */
    private static Collection<File> getDirectories(File dir, WildCardFileFilter filter, boolean all) {
        List<File> files = new Vector<File>();
        for (File file : dir.listFiles()) {
            if ((filter == null || filter.accept(file)) && file.isDirectory()) {
                files.add(file);
            }
            if (all && file.isDirectory()) {
                files.addAll(getDirectories(file, filter, all));
            }
        }
        return files;
    }

    /**
     * "*" quotes to \Q*\E, and the replacement makes it ^\Q\E.*\Q\E$, which matches every name.
     */
    public static String[] getFiles(String dir) {
        return getFiles(dir, "*");
    }

    public static String[] getFiles(String dir, String wildCard) {
        return getFiles(dir, wildCard, SearchOption.TopDirectoryOnly);
    }

    public static String[] getFiles(String dir, String wildCard, SearchOption op) {
        Collection<String> names = filesToNames(getFiles(new File(dir), new WildCardFileFilter(wildCard),
                op == SearchOption.AllDirectories));
        return names.toArray(new String[names.size()]);
    }

    public static String[] getDirectories(String dir, String wildCard) {
        return getDirectories(dir, wildCard, SearchOption.TopDirectoryOnly);
    }

    public static String[] getDirectories(String dir, String wildCard, SearchOption op) {
        Collection<String> names = filesToNames(getDirectories(new File(dir), new WildCardFileFilter(wildCard),
                op == SearchOption.AllDirectories));
        return names.toArray(new String[names.size()]);
    }

    public static String getCurrentDirectory() {
        return new File(".").getAbsolutePath();
    }

    /**
     * Unlike the wildcard overloads, this one raises FileNotFoundException for a missing or
     * unreadable dir, and lists only the first level.
     */
    public static String[] getDirectories(String dir) {
        File[] fileArray = new File(dir).listFiles();
        if (fileArray == null) throw new FileNotFoundException(dir);

        ArrayList fileList = new ArrayList();
        if (fileArray.length > 0) {
            for (File file : fileArray) {
                if (file.isDirectory()) {
                    fileList.add(file.getAbsolutePath());
                }
            }
        }
        return (String[]) fileList.toArray(new String[fileList.size()]);
    }

    private static class WildCardFileFilter implements FileFilter {
        private Pattern mPattern;

        public WildCardFileFilter(String wildCard) {
            // Literal parts are quoted; only '*' and '?' act as wildcards.
            String pattern = "^" + Pattern.quote(wildCard).replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q") + "$";
            // Matching ignores case, so "AB.TXT" is accepted by the same pattern.
            mPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        }

        public boolean accept(File file) {
            Matcher m = mPattern.matcher(file.getName());
            // The ^ and $ anchors make find require the whole name to match, not just a part of
            // it.
            return m.find();
        }
    }

}
