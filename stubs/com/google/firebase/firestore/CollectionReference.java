// Stand-in for Firestore's CollectionReference. get() reads the collection from
// <dir>/<path>.json, a JSON array of documents (objects), where <dir> is the system property
// "firestore.dir" (default "stubs/firestore", relative to the working directory).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CollectionReference {

    private static final String DIR_PROPERTY = "firestore.dir";

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /**
     * The file is read at once; the returned Task is already complete, and the real Task class
     * still delivers listeners added without an executor on the main thread.
     */
    public Task<QuerySnapshot> get() {
        try {
            File file = new File(System.getProperty(DIR_PROPERTY, "stubs/firestore"), path + ".json");
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JSONArray array = new JSONArray(text);
            List<QueryDocumentSnapshot> documents = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                documents.add(new QueryDocumentSnapshot(array.getJSONObject(i)));
            }
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
