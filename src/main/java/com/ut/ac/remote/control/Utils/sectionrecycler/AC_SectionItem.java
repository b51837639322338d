package com.ut.ac.remote.control.Utils.sectionrecycler;

import java.util.List;

/**
 * An interface that holds your sections and children
 */
public interface AC_SectionItem
{
    /**
     * Return the children for the section.
     * @return the List of children for the section.
     */
    List<?> getChildItems();
}
