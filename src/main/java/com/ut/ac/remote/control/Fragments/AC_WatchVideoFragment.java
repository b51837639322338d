/*
 * Plays a tutorial video whose address comes from the url field of the first document in a
 * Firestore collection named through AC_Consts.thisNode. The VideoView gets media controls, and a
 * progress bar and a placeholder view cover it until the player is prepared. Completion restarts
 * playback, so the video loops. A failed query, an empty result, a document that cannot be read or
 * a playback error shows the no-connection toast and presses back to leave the screen.
 */
package com.ut.ac.remote.control.Fragments;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ut.ac.remote.control.AC_Consts;
import com.ut.ac.remote.control.R;
import com.ut.protectionlib.ut_PackageProtection;

import es.dmoral.toasty.Toasty;

public class AC_WatchVideoFragment extends Fragment {
    private VideoView vv;
    private MediaController mediacontroller;
    private Uri uri;
    View mainView;
    private ProgressBar progressBar;
    String TAG = getClass().getName();

    public AC_WatchVideoFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.ac_fragment_watch_video, container, false);
        progressBar = mainView.findViewById(R.id.progrss);
        // Find the VideoView in the layout
        vv = mainView.findViewById(R.id.vv);
        // Create object of MediaController class
        mediacontroller = new MediaController(getContext());
        mediacontroller.setAnchorView(vv);

        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                vv.start();
            }
        });
        vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Only preparation, not the start call, hides the spinner and placeholder, so they
                // stay while the stream is loading.
                progressBar.setVisibility(View.GONE);
                mainView.findViewById(R.id.placeholder).setVisibility(View.GONE);
            }
        });
        progressBar.setVisibility(View.VISIBLE);
        vv.setMediaController(mediacontroller);

        ut_PackageProtection.initializeApp(getContext());
        FirebaseFirestore mFirestore= FirebaseFirestore.getInstance();
        // Logs the MediaPlayer what and extra codes before toasting and going back.
        vv.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "onError: " + what + "  " + extra);
                Toasty.error(getContext(), getString(R.string.no_connection_toast), Toast.LENGTH_LONG).show();
                getActivity().onBackPressed();
                return false;
            }
        });

        mFirestore.collection(AC_Consts.thisNode("tutorial video")).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {

                            try {
                                // An empty collection makes get(0) throw, and a document without
                                // url makes Uri.parse throw on null; both fall through to the
                                // catch below.
                                DocumentSnapshot document = task.getResult().getDocuments().get(0);
                                uri =Uri.parse(document.getString("url")) ;
                                vv.setVideoURI(uri);
                                vv.start();
                            }
                            catch (Exception e){
                                // Fragment.getString throws IllegalStateException once the
                                // fragment is detached, so each toast attempt is wrapped; if the
                                // fallback fails too, no toast is shown.
                                try {
                                    Toasty.error(getContext(), getString(R.string.no_connection_toast), Toast.LENGTH_LONG).show();
                                }
                                catch (IllegalStateException s)
                                {
                                    try {
                                        Toast.makeText(getContext(), getString(R.string.no_connection_toast), Toast.LENGTH_SHORT).show();
                                    }
                                    catch (IllegalStateException d)
                                    {

                                    }

                                }

                                // getActivity is null after detaching, so back is pressed only
                                // while the fragment is still attached.
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();

                                }
                            }

                        } else {
                            // A failed query, as offline, toasts and goes back like an empty one.
                            Log.w(this.getClass().getName(), "Error getting documents.", task.getException());
                            if (getActivity() != null) {
                                Toasty.error(getActivity(), getActivity().getString(R.string.no_connection_toast), Toast.LENGTH_LONG).show();
                                getActivity().onBackPressed();
                            }
                        }

                    }
                });
        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
