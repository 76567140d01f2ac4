/*
 * Maps between section indices and list item positions, and reports the section count.
 */
package com.nortanex.loveman.ui.view;

public interface SectionAdapter
{

    public abstract int getSectionCount();

    public abstract int getPositionForSection(int section);

    public abstract int getSectionForPosition(int position);
}
