/*
 * Runs one query at a time against a Database: setQueryStatement prepares a statement that the
 * caller binds through the returned object, then execute runs it.
 */
package uoc.webserver.utils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Modules {

    private final Database db;
    private PreparedStatement ps;

    public Modules(Database db) {
        this.db = db;
    }

    public PreparedStatement setQueryStatement(String query) throws SQLException {
        // Closing the previous statement keeps at most one open per instance.
        if (ps != null) {
            ps.close();
        }
        ps = this.db.getPreparedStatement(query);
        return ps;
    }

    public ResultSet execute() throws SQLException {
        return ps.executeQuery();
    }
}
