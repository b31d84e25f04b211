/*
 * Plain holder pairing a section's header title with its list of SingleItemModel items, which
 * RecyclerViewDataAdapter reads for each row; both fields stay null until they are set, and the
 * list is stored by reference.
 */
package Model;

import java.util.ArrayList;

/**
 * Section of the main list: a provincia's name and its discotecas.
 */
public class SectionDataModel {

    private String headerTitle;
    private ArrayList<SingleItemModel> allItemsInSection;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public ArrayList<SingleItemModel> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(ArrayList<SingleItemModel> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }
}
