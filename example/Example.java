/*
 * Builds a Database from the first three arguments, prepares the fourth as a query through
 * Modules, binds the remaining arguments as string parameters and prints each result row
 * tab-separated.
 */
import java.sql.*;
import uoc.webserver.utils.*;

/** Prints a query's rows; the values after it fill its ? marks. */
public class Example {

    public static void main(String[] args) throws Exception {
        Modules modules = new Modules(new Database(args[0], args[1], args[2]));
        PreparedStatement ps = modules.setQueryStatement(args[3]);
        for (int i = 4; i < args.length; i++) {
            // JDBC parameters count from 1, so args[4] fills the first ? mark.
            ps.setString(i - 3, args[i]);
        }
        ResultSet rows = modules.execute();
        int columns = rows.getMetaData().getColumnCount();
        while (rows.next()) {
            for (int c = 1; c <= columns; c++) {
                System.out.print((c > 1 ? "\t" : "") + rows.getString(c));
            }
            System.out.println();
        }
    }
}
