/*
 * Holds one JDBC connection to a MySQL database, opened at once by either constructor from a URL
 * built from host, port and database name. getConnection swaps in a fresh connection and closes
 * the earlier one, and later prepared statements come from whichever connection is current.
 */
package uoc.webserver.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class Database {

    private String DB_URL = "jdbc:mysql://localhost:3306/";
    private String USER = "username";
    private String PASSWORD = "password";
    private Connection conn;


    public Database(String USER, String PASSWORD, String DB_NAME) {
        this.USER = USER;
        this.PASSWORD = PASSWORD;
        this.DB_URL = this.DB_URL + DB_NAME;
        try {
            getConnection();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public Database(String USER, String PASSWORD, String DB_NAME, String host, String port) {
        this.USER = USER;
        this.PASSWORD = PASSWORD;
        this.DB_URL = "jdbc:mysql://" + host + ":" + port + "/" + DB_NAME;
        try {
            getConnection();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public Connection getConnection() throws SQLException {
        Connection old = conn;
        // The new connection opens before the old one closes, so if opening fails the old
        // connection stays held and open.
        conn = DriverManager.getConnection(DB_URL, USER, PASSWORD);
        if (old != null) {
            old.close();
        }
        return conn;
    }

    public PreparedStatement getPreparedStatement(String query) throws SQLException {
        return conn.prepareStatement(query);
    }

    public void close() throws SQLException {
        conn.close();
    }

}
