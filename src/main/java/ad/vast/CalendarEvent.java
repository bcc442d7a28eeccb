package ad.vast;

import java.io.Serializable;

/**
 * Calendar entry offered by a start or end card; all values are kept as the ad server sent them.
 */
public class CalendarEvent implements Serializable {
    public String title;
    public String description;
    public String frequencyCount;
    public String frequency;
    public String startTime;
    public String endTime;
}
