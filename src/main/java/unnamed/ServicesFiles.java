package unnamed;

import com.google.common.base.Charsets;
import com.google.common.io.Closer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class ServicesFiles {
   public static final String SERVICES_DIR = "META-INF/services";

   private ServicesFiles() {
   }

   public static void writeLines(Collection<String> lines, OutputStream output) throws IOException {
      BufferedWriter w = new BufferedWriter(new OutputStreamWriter(output, Charsets.UTF_8));

      for (String line : lines) {
         w.write(line);
         w.newLine();
      }

      w.flush();
   }

   public static String servicePath(String factoryName) {
      return "META-INF/services/" + factoryName;
   }

   public static Set<String> readLines(InputStream input) throws IOException {
      Set<String> allLines = new HashSet<>();
      Closer guard = Closer.create();

      try {
         BufferedReader reader = guard.register(new BufferedReader(new InputStreamReader(input, Charsets.UTF_8)));

         String readLine;
         while((readLine = reader.readLine()) != null) {
            // strip everything after '#'
            int commentStart = readLine.indexOf(35);
            if (commentStart >= 0) {
               readLine = readLine.substring(0, commentStart);
            }

            readLine = readLine.trim();
            if (!readLine.isEmpty()) {
               allLines.add(readLine);
            }
         }

         return allLines;
      } catch (Throwable e) {
         throw guard.rethrow(e);
      } finally {
         guard.close();
      }
   }
}
