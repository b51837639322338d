// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase, backed by a JDBC connection of
// sqlite-jdbc (io.github.willena), which reads SQLCipher 4 files with their key.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class SQLiteDatabase {

    /** Accepted by SQLiteOpenHelper's constructor and ignored. */
    public interface CursorFactory {
    }

    private final Connection connection;

    SQLiteDatabase(Connection connection) {
        this.connection = connection;
    }

    /** Nothing to load: the JDBC driver brings its own native code. */
    public static void loadLibs(Context context) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        StringBuilder sql = new StringBuilder("SELECT ");
        if (columns == null || columns.length == 0) {
            sql.append("*");
        } else {
            for (int i = 0; i < columns.length; i++) {
                if (i > 0) sql.append(", ");
                sql.append(columns[i]);
            }
        }
        sql.append(" FROM ").append(table);
        appendClause(sql, " WHERE ", selection);
        appendClause(sql, " GROUP BY ", groupBy);
        appendClause(sql, " HAVING ", having);
        appendClause(sql, " ORDER BY ", orderBy);
        return rawQuery(sql.toString(), selectionArgs);
    }

    /**
     * Runs the query and copies all its rows into a MatrixCursor. The arguments are bound as
     * text; values keep the type the driver gives them (Integer, Long, Double, String, byte[]).
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        try {
            PreparedStatement statement = connection.prepareStatement(sql);
            try {
                if (selectionArgs != null) {
                    for (int i = 0; i < selectionArgs.length; i++) {
                        statement.setString(i + 1, selectionArgs[i]);
                    }
                }
                ResultSet rows = statement.executeQuery();
                ResultSetMetaData meta = rows.getMetaData();
                String[] names = new String[meta.getColumnCount()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = meta.getColumnLabel(i + 1);
                }
                MatrixCursor cursor = new MatrixCursor(names);
                // Every row is read and the statement is closed before the cursor is returned,
                // whereas SQLCipher's cursor fills its window from the query as it is moved.
                while (rows.next()) {
                    Object[] row = new Object[names.length];
                    for (int i = 0; i < names.length; i++) {
                        row[i] = rows.getObject(i + 1);
                    }
                    cursor.addRow(row);
                }
                rows.close();
                return cursor;
            } finally {
                statement.close();
            }
        } catch (SQLException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    public void close() {
        try {
            connection.close();
        } catch (SQLException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    boolean isClosed() throws SQLException {
        return connection.isClosed();
    }

    void execSQL(String sql) throws SQLException {
        Statement statement = connection.createStatement();
        try {
            statement.executeUpdate(sql);
        } finally {
            statement.close();
        }
    }

    private static void appendClause(StringBuilder sql, String keyword, String clause) {
        if (clause != null && clause.length() > 0) {
            sql.append(keyword).append(clause);
        }
    }
}
