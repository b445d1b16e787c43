/*
 * Starts one embedded Tomcat for the whole class, serving the example webapp at the root and a
 * copy of a fixed test page under /test, with two in-memory users in different roles. Every test
 * calls get, which reads the connector's port, so start must run first. Each test fetches pages
 * over HTTP with a chosen user and Accept-Language and checks the rendered text, often asking
 * twice with different locales.
 */
package com.dorbevel.taglib.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.GregorianCalendar;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Renders the example page and a page of fixed inputs in an embedded Tomcat, which finds the
 * tags through the TLD in target/classes.
 */
public class TagLibraryTest
{
  private static Tomcat tomcat;

  @BeforeClass
  public static void start() throws Exception {
    tomcat = new Tomcat();
    // a new work folder each run, so that no page compiled against older classes is kept
    File base = Files.createTempDirectory(Paths.get("target"), "tomcat").toFile();
    tomcat.setBaseDir(base.getPath());
    // Port 0 lets the system choose a free port; get reads the real one through getLocalPort.
    tomcat.setPort(0);
    // Calling getConnector creates the default HTTP connector, which embedded Tomcat does not add
    // otherwise.
    tomcat.getConnector();
    tomcat.addWebapp("", new File("example/src/main/webapp").getAbsolutePath());
    // served from a folder whose path holds a space, as under C:\Program Files
    File webapp = new File(base, "test app");
    File fixed = new File(webapp, "fixed.jsp");
    // The folder must exist first, since Files.copy does not create parent directories.
    webapp.mkdir();
    Files.copy(Paths.get("src/test/webapp/fixed.jsp"), fixed.toPath());
    tomcat.addWebapp("/test", webapp.getAbsolutePath());
    // Both passwords are "secret" because get always sends that password.
    tomcat.addUser("alice", "secret");
    tomcat.addRole("alice", "admin");
    tomcat.addUser("bob", "secret");
    tomcat.addRole("bob", "user");
    // Months are zero-based, so 11 is December; the fixed timestamp makes the output predictable,
    // as in 12/17/26, 11:18 PM.
    fixed.setLastModified(
        new GregorianCalendar(2026, 11, 17, 23, 18).getTimeInMillis());
    tomcat.start();
  }

  @AfterClass
  public static void stop() throws Exception {
    tomcat.stop();
    tomcat.destroy();
  }

  /**
   * A null user sends no Authorization header; otherwise Basic credentials are the Base64 of
   * "user:secret".
   */
  private static String get(String path, String user, String language) throws Exception {
    URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + path);
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    connection.setRequestProperty("Accept-Language", language);
    if (user != null) {
      String credentials = user + ":secret";
      connection.setRequestProperty("Authorization",
          "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
    }
    // getInputStream throws on an error status such as 401 or 403, so a refused login fails the
    // test.
    try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
      // The "\A" delimiter matches only at the start of input, so next returns the whole body.
      return scanner.useDelimiter("\\A").next();
    }
  }

  @Test
  public void currencyFollowsTheAttributeThenEachRequestsLocale() throws Exception {
    String page = get("/?amount=1234.5", "alice", "en-US");
    assertTrue(page, page.contains("Amount: $1,234.50<"));
    // The German format puts a no-break space between the amount and the euro sign.
    assertTrue(page, page.contains("Amount in Germany: 1.234,50\u00a0\u20ac<"));
    // the container reuses the handler; the next request's own locale must be used
    page = get("/?amount=1234.5", "alice", "de-DE");
    assertTrue(page, page.contains("Amount: 1.234,50\u00a0\u20ac<"));
  }

  @Test
  public void dateAndLastModifiedShowShortStyle() throws Exception {
    String page = get("/test/fixed.jsp", null, "en-US");
    assertTrue(page, page.contains("Date: 12/17/26, 11:18 PM<"));
    assertTrue(page, page.contains("Modified: 12/17/26, 11:18 PM / 17.12.26, 23:18<"));
    // the reused handlers must take this request's locale
    page = get("/test/fixed.jsp", null, "de-DE");
    assertTrue(page, page.contains("Date: 17.12.26, 23:18<"));
    assertTrue(page, page.contains("Modified: 17.12.26, 23:18 / 17.12.26, 23:18<"));
  }

  @Test
  public void numberInLocaleStyleOrPattern() throws Exception {
    String page = get("/?number=1234.56789", "alice", "en-US");
    // Three fraction digits, so .56789 rounds to .568.
    assertTrue(page, page.contains("Number: 1,234.568<"));
    page = get("/?number=1234.56789", "alice", "de-DE");
    assertTrue(page, page.contains("Number: 1.234,568<"));
    // With a pattern, the output keeps comma grouping and two decimals even under de-DE.
    assertTrue(page, page.contains("Number with pattern: 1,234.57<"));
  }

  @Test
  public void ifInRoleShowsBodyByRoleAndInclude() throws Exception {
    String page = get("/", "alice", "en-US");
    assertTrue(page, page.contains("Admin only"));
    assertFalse(page, page.contains("Not an admin"));
    page = get("/", "bob", "en-US");
    assertFalse(page, page.contains("Admin only"));
    assertTrue(page, page.contains("Not an admin"));
  }

  @Test
  public void iterateRepeatsBodyPerElementUpToMax() throws Exception {
    String page = get("/", "bob", "en-US");
    // Each item is followed by a space because the body repeats once per element.
    assertTrue(page, page.contains("Items: RED GREEN BLUE <"));
    assertTrue(page, page.contains("First two: RED GREEN <"));
    page = get("/test/fixed.jsp", null, "en-US");
    // The fixed page iterates over an empty collection, so nothing appears between the brackets.
    assertTrue(page, page.contains("Empty: []"));
  }
}
