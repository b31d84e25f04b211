/*
 * Base type for festivals and parties. It stores the title, the start date as text, the id, an
 * image link and info, and decides whether a given date falls before today. isCloserFest reads
 * dates in day-month-year form separated by dashes.
 */
package Controller;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Parent Event class for festivals and parties
 */
public class Event {
    private String cTitle;
    private String cImageLink;
    private String cInfo;

    /**
     * Kept as text rather than a Date, and nothing checks its format when it is set.
     */
    private String dStartEvent;
    private int nId;

    public Event(String cTitle, String dStartEvent, int Id, String cImageLink, String cInfo) {
        this.cTitle = cTitle;
        this.dStartEvent = dStartEvent;
        this.nId = Id;
        this.cImageLink = cImageLink;
        this.cInfo = cInfo;

    }

    public Event() {
    }


    public String getcTitle() {
        return cTitle;
    }

    public void setcTitle(String cTitle) {
        this.cTitle = cTitle;
    }

    public String getdStartEvent() {
        return dStartEvent;
    }

    public int getnId() {
        return nId;
    }

    public void setnId(int Id) {
        this.nId = Id;
    }

    public void setdStartEvent(String startEvent) {
        this.dStartEvent = startEvent;
    }

    public String getcImageLink() {
        return cImageLink;
    }

    public String getcInfo() {
        return cInfo;
    }

    public void setcInfo(String cInfo) {
        this.cInfo = cInfo;
    }

    public void setcImageLink(String cImageLink) {
        this.cImageLink = cImageLink;
    }


    //Checks if the Event has already started
    public boolean isCloserFest (String dStartEvent) {

        // Works on the argument, not the stored field. Only a start day strictly before today
        // gives true: an event dated yesterday gives true, one dated today gives false. Text that
        // fails to parse is printed and also gives false.
        boolean hasStarted = false;

        try {
            //Sets the SimpleDateFormat and creates both dates in the same format, so only the day is compared
            SimpleDateFormat oDataFormat = new SimpleDateFormat("dd-MM-yyyy");
            Calendar c = Calendar.getInstance();
            Date dte1 = oDataFormat.parse(dStartEvent);
            Date dte2 = oDataFormat.parse(oDataFormat.format(c.getTime()));

            //Rules to check if the event has started
            if (dte1.before(dte2)) {
                hasStarted = true;
            } else {
                hasStarted = false;
            }

        } catch (ParseException exc) {
            exc.printStackTrace();
        }
        return hasStarted;
    }
}
