/*
 * A full-screen dialog opens and starts loading the recommended-apps collection from Firestore,
 * whose name comes from AC_Consts.thisNode. At the same time it fades its container's background
 * toward translucent black. When the query succeeds with at least one document, each document is
 * mapped to an AC_RecommendedAppsItem. The list is shuffled and shown in a one-column
 * RecyclerView.
 */
package com.ut.ac.remote.control.Dialogs;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ut.ac.remote.control.AC_Consts;
import com.ut.ac.remote.control.Adapters.Others.AC_RecommendedAppsAdaper;
import com.ut.ac.remote.control.Models.AC_RecommendedAppsItem;
import com.ut.ac.remote.control.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AC_RecommendedAppsDialog extends Dialog {


    /**
     * The tag comes from the runtime class, so a subclass logs under its own name.
     */
    String TAG = getClass().getName();

    public AC_RecommendedAppsDialog(@NonNull Context context) {
        super(context, R.style.Dialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dialog_recommended_apps);
        // The default Firebase app is set up with this context before
        // FirebaseFirestore.getInstance() asks for it.
        FirebaseApp.initializeApp(this.getContext());
        // load the recommended apps collection
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        CollectionReference colRefApps = db.collection(AC_Consts.thisNode("recommended apps"));

        // The query is asynchronous. setContentView has already run, so findViewById inside the
        // callback finds the RecyclerView.
        colRefApps.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    Log.e(TAG, "onComplete: ");

                    List<AC_RecommendedAppsItem> list = new ArrayList<>();
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        AC_RecommendedAppsItem item = document.toObject(AC_RecommendedAppsItem.class);
                        list.add(item);
                    }
                    // An empty collection leaves the RecyclerView with no adapter, so the list
                    // area stays blank and nothing is logged as an error.
                    if (list.size() > 0) {
                        Log.e(TAG, "onComplete: 2" );
                        // Shuffling gives a different order each time the dialog loads the
                        // collection.
                        Collections.shuffle(list);
                        AC_RecommendedAppsAdaper adapter = new AC_RecommendedAppsAdaper(getContext(), list);
                        RecyclerView recyclerView = findViewById(R.id.recommendedRecycler);
                        // A span count of 1 makes the grid a single-column list.
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    Log.w(TAG, "Error getting documents.", task.getException());
                }
            }
        });
        // The colour animates over 1000 ms from ARGB 0x00FFFFFF (fully transparent) to #B3000000.
        // That is black at alpha 0xB3 = 179/255, about 70 % opaque.
        ObjectAnimator.ofObject((View) findViewById(R.id.dialog_container),
                "backgroundColor",

                new ArgbEvaluator(),
                0x00FFFFFF,
                Color.parseColor("#B3000000"))
                .setDuration(1000)
                .start();
    }
}
