/*
 * Until every file compiles: copies src/main/java into <out>, less the files that build/not-joined.txt
 * names (paths under src/main/java, one a line, # comments). Goes with the list when the list is empty.
 *   java build/JoinedSources.java <basedir> <out>
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class JoinedSources {
  public static void main(String[] args) throws IOException {
    Path base = Paths.get(args[0]), src = base.resolve("src/main/java"), out = Paths.get(args[1]);
    Set<String> skip = Files.readAllLines(base.resolve("build/not-joined.txt")).stream().map(String::trim)
        .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toSet());
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    int copied = 0;
    for (Path f : files) {
      String rel = src.relativize(f).toString().replace('\\', '/');
      if (skip.remove(rel)) continue;
      Path dest = out.resolve(rel);
      Files.createDirectories(dest.getParent());
      Files.copy(f, dest);
      copied++;
    }
    if (!skip.isEmpty()) throw new IllegalStateException("build/not-joined.txt names missing files: " + skip);
    System.out.println("[joined-sources] " + copied + " files joined, " + (files.size() - copied) + " not yet");
  }
}
