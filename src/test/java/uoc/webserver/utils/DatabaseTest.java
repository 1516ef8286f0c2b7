/*
 * Tests Database against a live server: connecting with and without an explicit host and port, a
 * refused login, prepared inserts with a Modules query, and reconnecting. JUnit creates a fresh
 * test object per test, so each test gets its own Database.
 */
package uoc.webserver.utils;

import static org.junit.Assert.*;

import java.sql.*;
import org.junit.Test;

/** Needs the MariaDB database and user that .ci/run sets up. */
public class DatabaseTest {

    private final Database db = new Database("username", "password", "webserver");

    @Test
    public void connectsToDefaultAndGivenHost() throws SQLException {
        assertEquals("webserver", db.getConnection().getCatalog());
        assertEquals("webserver", new Database("username", "password", "webserver", "127.0.0.1",
                "3306").getConnection().getCatalog());
    }

    @Test
    public void refusedLoginThrows() {
        // The constructor is expected to wrap the login failure in an unchecked exception whose
        // cause is the SQLException.
        assertTrue(assertThrows(RuntimeException.class, () -> new Database("username", "wrong",
                "webserver")).getCause() instanceof SQLException);
    }

    @Test
    public void preparedStatementsInsertAndModulesQueries() throws SQLException {
        db.getPreparedStatement("CREATE TEMPORARY TABLE t (name VARCHAR(9))").executeUpdate();
        PreparedStatement insert = db.getPreparedStatement("INSERT INTO t VALUES ('ann'), (?)");
        insert.setString(1, "bob");
        // One literal row plus one bound row, so executeUpdate reports 2.
        assertEquals(2, insert.executeUpdate());
        Modules modules = new Modules(db);
        // Excluding ann should leave exactly one row, bob.
        modules.setQueryStatement("SELECT name FROM t WHERE name <> ?").setString(1, "ann");
        ResultSet rows = modules.execute();
        assertTrue(rows.next());
        assertEquals("bob", rows.getString(1));
        assertFalse(rows.next());
    }

    @Test
    public void reconnectPreparesOnNewConnection() throws SQLException {
        PreparedStatement old = db.getPreparedStatement("SELECT 1");
        // Fetching the connection is expected to close statements prepared earlier, and later
        // statements use the returned connection.
        Connection fresh = db.getConnection();
        assertTrue(old.isClosed());
        assertSame(fresh, db.getPreparedStatement("SELECT 1").getConnection());
        db.close();
        assertTrue(fresh.isClosed());
    }
}
