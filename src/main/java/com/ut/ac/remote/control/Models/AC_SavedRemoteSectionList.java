/*
 * Wraps a list of saved remotes with a section label so they form one section; getChildItems
 * returns the list given to the constructor as it is.
 */
package com.ut.ac.remote.control.Models;

import com.ut.ac.remote.control.Utils.sectionrecycler.AC_SectionItem;

import java.util.List;

public class AC_SavedRemoteSectionList implements AC_SectionItem {
    private List<SavedRemote> savedRemotes ;
    String sectionText ;

    public AC_SavedRemoteSectionList(List<SavedRemote> savedRemotes, String sectionText) {
        this.savedRemotes = savedRemotes;
        this.sectionText = sectionText;
    }

    @Override
    public List<SavedRemote> getChildItems() {
        return savedRemotes;
    }

    public String getSectionText() {
        return sectionText;
    }
}
