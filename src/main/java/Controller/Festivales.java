/*
 * Festival event that adds nothing to Event; both constructors pass straight through to it.
 */
package Controller;

/**
 * Child class of Event parent class representing a festival
 */
public class Festivales extends Event {

    public Festivales() {
        super();
    }

    public Festivales(String cTitle, String dStartEvent, int nId, String cImageLink, String cInfo) {
        super(cTitle, dStartEvent, nId, cImageLink, cInfo);
    }



}
