package com.talrilio.weather360.ui.search;

/**
 * Listens to place selection actions on result list
 */
public interface PlaceSelectionListener {
   /**
    * Place selection action will be propagated to
    * attached listeners.
    *
    * @param id           place id
    * @param placeName      place name or zip code
    * @param fullName     place full name
    */
   void onPlaceSelected(String id, String placeName, String fullName);
}
