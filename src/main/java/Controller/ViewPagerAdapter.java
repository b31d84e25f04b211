/*
 * Supplies the tab fragments and their titles to a ViewPager. Position 0 builds Tab1 and every
 * other position builds Tab2, with a new fragment created on each getItem call.
 */
package Controller;

import dorlator.app.SpotApp.Tab1;
import dorlator.app.SpotApp.Tab2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ViewPagerAdapter extends FragmentStatePagerAdapter{

    //Declare the variables
    CharSequence Titles[]; // Titles of the Tabs
    int NumbOfTabs;     // Number of the Tabs


    /*This is our constructor, which sets the values of our global variables. We get FragmentManager as object and Titles and NumbOfTabs as parameters*/
    public ViewPagerAdapter(FragmentManager fm,CharSequence mTitles[], int mNumbOfTabs) {
        super(fm);

        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabs;

    }

    // Returns the Fragment for the tab at the given position
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // With three tabs, positions 1 and 2 both get a Tab2.
        if (position == 0) {
            fragment = new Tab1();
        } else {
            fragment = new Tab2();
        }
        return fragment;
    }

    // This method is used to set title for every tab
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must hold at least NumbOfTabs entries, or a position past its end throws.
        return Titles[position];
    }

    //This method is used to return the number of the tabs
    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
