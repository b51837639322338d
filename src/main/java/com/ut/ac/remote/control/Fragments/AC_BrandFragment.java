/*
 * Lists the brands stored for one device under letter headings and passes the chosen brand on to
 * the remote screen. onCreateView reads device_id and device_name from the arguments, sets the
 * header, loads the brands from the local database and folds them into AC_BrandDeviceList sections
 * for a sectioned RecyclerView adapter. A tap on an item turns its section and item positions into
 * a bundle for the drawer activity. Missing arguments, a zero device_id or no brands hide the list
 * and show an error view with a message.
 */
package com.ut.ac.remote.control.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ut.ac.remote.control.Activities.AC_DrawerActivity;
import com.ut.ac.remote.control.Adapters.Others.AC_BrandDeviceListAdater;
import com.ut.ac.remote.control.Models.AC_Brand;
import com.ut.ac.remote.control.Models.AC_BrandDeviceList;
import com.ut.ac.remote.control.R;
import com.ut.ac.remote.control.Utils.AC_Utils;
import com.ut.ac.remote.control.Utils.sectionrecycler.AC_SectionRecyclerViewAdapter;
import com.ut.protectionlib.ut_PackageProtection;

import java.util.ArrayList;
import java.util.List;

public class AC_BrandFragment extends Fragment {
    RecyclerView rv_section_list;
    RelativeLayout rl_error;
    ImageView iv_error;
    TextView tv_error;
    AC_Utils util;
    int device_id;
    String device_name;
    List<AC_Brand> brands;
    AC_DrawerActivity parentActivity;
    public AC_BrandFragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parentActivity is assigned in onCreateView, which the fragment lifecycle runs before
        // this method, so it is already set here.
        parentActivity.getSavedRemote();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View root_view = inflater.inflate(R.layout.ac_fragment_brand, container, false);
        rv_section_list = root_view.findViewById(R.id.rv_section_list);
        rl_error = root_view.findViewById(R.id.rl_error);
        iv_error = root_view.findViewById(R.id.iv_error);
        tv_error = root_view.findViewById(R.id.tv_error);
        ut_PackageProtection.initializeApp(getContext());
        parentActivity = (AC_DrawerActivity) getActivity();
        rv_section_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        util = new AC_Utils(getActivity());
        // Starts empty so brands is not null when no arguments arrive; the database result that
        // replaces it is still checked for null further down.
        brands = new ArrayList<>();
        Log.e(getClass().getName(),"onCreateView");
        if (getArguments() != null) {
            Log.e(getClass().getName(),"if");
            device_id = getArguments().getInt("device_id");
            device_name = getArguments().getString("device_name");
            // Only the first character is upper-cased: a device_name of "air conditioner" gives
            // "Air conditioner: " followed by the brand_select string. An empty or null
            // device_name makes this line throw.
            String title = device_name.substring(0, 1).toUpperCase() + device_name.substring(1) + ": " + getString(R.string.brand_select);
            Log.e(getClass().getName(),title);
            AC_DrawerActivity.setHeader(title, "", false);
            parentActivity.showAll();
            // getInt returns 0 when the key is absent, so 0 is treated as no device.
            if (device_id != 0) {
                brands = util.databaseUtil.getBrands(device_id);
                List<String> sectionList = new ArrayList<>();
                List<AC_BrandDeviceList> brandDeviceLists = new ArrayList<>();
                if (brands != null && brands.size() > 0) {
                    // Group the brands into sections by their first letter
                    List<AC_Brand> childList = new ArrayList<>();
                    // One pass builds the sections: childList collects the brands of the open
                    // section, which is closed when a first letter not yet in sectionList appears.
                    // Trace for Acer, Apple, Bosch: i=0 opens "A" with [Acer]; i=1 finds "A" known
                    // and appends Apple; i=2 sees "B", closes A:[Acer, Apple], starts [Bosch] and,
                    // being last, closes B:[Bosch].
                    for (int i = 0; i < brands.size(); i++) {
                        if (sectionList.size() == 0) {
                            childList.add(brands.get(i));
                            if (i == brands.size() - 1) {
                                AC_BrandDeviceList deviceList = new AC_BrandDeviceList(childList, "", device_id, brands.get(i).brandName.substring(0, 1).toUpperCase());
                                brandDeviceLists.add(deviceList);
                                childList = new ArrayList<>();
                            }
                            // Letters are kept as stored, not upper-cased, so the contains check
                            // below is case-sensitive while headings are upper-cased.
                            sectionList.add(brands.get(i).brandName.substring(0, 1));
                        } else {
                            // Correct grouping needs brands ordered so that equal first letters
                            // sit together, because a letter counts as new only the first time it
                            // is seen.
                            if (!sectionList.contains(brands.get(i).brandName.substring(0, 1))) {
                                sectionList.add(brands.get(i).brandName.substring(0, 1));
                                // brands.get(i - 1) is the last member of the section being
                                // closed, so its letter is that section's heading; i is at least 1
                                // here because sectionList is already non-empty.
                                AC_BrandDeviceList deviceList = new AC_BrandDeviceList(childList, "", device_id, brands.get(i - 1).brandName.substring(0, 1).toUpperCase());
                                brandDeviceLists.add(deviceList);
                                childList = new ArrayList<>();
                                childList.add(brands.get(i));
                                // A new letter on the last brand makes a one-brand section that
                                // has to be closed now, since the loop ends.
                                if (i == brands.size() - 1) {
                                    deviceList = new AC_BrandDeviceList(childList, "", device_id, brands.get(i).brandName.substring(0, 1).toUpperCase());
                                    brandDeviceLists.add(deviceList);
                                }
                            } else {
                                // The last brand of a known letter is appended and its section
                                // closed; earlier brands are only appended and wait for a letter
                                // change or the end.
                                if (i == brands.size() - 1) {
                                    childList.add(brands.get(i));
                                    AC_BrandDeviceList deviceList = new AC_BrandDeviceList(childList, "", device_id, brands.get(i).brandName.substring(0, 1).toUpperCase());
                                    brandDeviceLists.add(deviceList);
                                    childList = new ArrayList<>();
                                } else {
                                childList.add(brands.get(i));
                                }
                            }
                        }
                    }
                }
                util.log("brandDeviceLists",brandDeviceLists.toString());
                if (brandDeviceLists.size() > 0) {
                    rv_section_list.setVisibility(View.VISIBLE);
                    rl_error.setVisibility(View.GONE);
                    final AC_BrandDeviceListAdater adapter = new AC_BrandDeviceListAdater(getActivity(), brandDeviceLists, rv_section_list, R.layout.ac_section_layout_brand, R.layout.ac_item_brand);
                    rv_section_list.setAdapter(adapter);
                    adapter.setOnItemClickListener(new AC_SectionRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int sectionPosition, int itemPosition) {
                            // Positions index first the section in brandDeviceLists, then the
                            // brand inside that section's children.
                            AC_BrandDeviceList sectionDevice = brandDeviceLists.get(sectionPosition);
                            AC_Brand brand = sectionDevice.getChildItems().get(itemPosition);
                            Bundle bundle = new Bundle();
                            // device_id and device_name pass through unchanged, with brand_id and
                            // brand_name added from the tapped brand.
                            bundle.putInt("device_id", device_id);
                            bundle.putInt("brand_id", brand.id);
                            bundle.putString("brand_name", brand.brandName);
                            bundle.putString("device_name", device_name);
                            ((AC_DrawerActivity) getActivity()).displaySelectedScreen(R.id.fl_remote, bundle);
                            Log.d("" + sectionPosition, "" + itemPosition);
                        }
                    });
                    adapter.setOnSectionClickListener(new AC_SectionRecyclerViewAdapter.OnSectionClickListener() {
                        @Override
                        public void onSectionClick(int sectionPosition) {
                            Log.d("sectionPosition", "" + sectionPosition);
                        }
                    });
                } else {
                    rv_section_list.setVisibility(View.GONE);
                    rl_error.setVisibility(View.VISIBLE);
                    tv_error.setText(getString(R.string.no_remote_found));
                }
            } else {
                rv_section_list.setVisibility(View.GONE);
                rl_error.setVisibility(View.VISIBLE);
                tv_error.setText(getString(R.string.no_remote_found));
            }
        } else {
            // No arguments at all gives the generic error rather than the no-remote message.
            rv_section_list.setVisibility(View.GONE);
            rl_error.setVisibility(View.VISIBLE);
            tv_error.setText(getString(R.string.something_went_wrong));
        }
        return root_view;
    }
}
