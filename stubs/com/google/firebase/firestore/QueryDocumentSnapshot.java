// Stand-in for Firestore's QueryDocumentSnapshot: a document that came from a query.
package com.google.firebase.firestore;

import org.json.JSONObject;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(JSONObject data) {
        super(data);
    }
}
