/*
 * Local stand-in for MZip's ZipArchive (ir.mahdi.mzip.zip), a library that no registry here
 * serves. Only the member the app calls: unzip(zip, destination, password), done with the JDK's
 * java.util.zip. The caller (postersFragment) refuses a zip with an entry outside the destination
 * before it calls this, and passes an empty password: the zips are not encrypted.
 */
package ir.mahdi.mzip.zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipArchive {

  /**
   * Extracts every entry of the zip at targetZipFilePath under destinationFolderPath, keeping the
   * entries' folders and replacing files that exist. The zip itself is left in place. A failure is
   * printed, and the entries written until then stay.
   */
  public static void unzip(String targetZipFilePath, String destinationFolderPath, String password) {
    try (ZipFile zip = new ZipFile(targetZipFilePath)) {
      Enumeration<? extends ZipEntry> entries = zip.entries();
      byte[] buffer = new byte[8192];
      while (entries.hasMoreElements()) {
        ZipEntry entry = entries.nextElement();
        File out = new File(destinationFolderPath, entry.getName());
        if (entry.isDirectory()) {
          out.mkdirs();
          continue;
        }
        out.getParentFile().mkdirs();
        try (InputStream in = zip.getInputStream(entry);
            OutputStream os = new FileOutputStream(out)) {
          int count;
          while ((count = in.read(buffer)) != -1) {
            os.write(buffer, 0, count);
          }
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
