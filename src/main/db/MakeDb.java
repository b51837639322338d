// Rebuilds src/main/assets/databases/remoteac from src/main/db/remoteac.sql, encrypted as
// SQLCipher 4 with the passphrase the app opens it with (its package name).
// Run from the project root:
//   java -cp ~/.m2/repository/io/github/willena/sqlite-jdbc/3.40.1.0/sqlite-jdbc-3.40.1.0.jar src/main/db/MakeDb.java
import java.nio.file.*;
import java.sql.*;

public class MakeDb {
    public static void main(String[] args) throws Exception {
        Path db = Paths.get("src/main/assets/databases/remoteac");
        Files.createDirectories(db.getParent());
        Files.deleteIfExists(db);
        String sql = Files.readString(Paths.get("src/main/db/remoteac.sql"));
        String url = "jdbc:sqlite:file:" + db + "?cipher=sqlcipher&legacy=4&key=com.ut.ac.remote.control";
        try (Connection c = DriverManager.getConnection(url); Statement s = c.createStatement()) {
            s.executeUpdate("BEGIN; " + sql + " COMMIT;");
        }
        System.out.println("wrote " + db + " (" + Files.size(db) + " bytes)");
    }
}
