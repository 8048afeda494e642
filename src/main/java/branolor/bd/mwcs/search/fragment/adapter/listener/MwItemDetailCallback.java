/*
 * Calls an item page's rows make on the fragment that hosts them: opening pages, images and links,
 * sharing a form and reporting PDF problems.
 */
package branolor.bd.mwcs.search.fragment.adapter.listener;

import branolor.bd.mwcs.model.Person;

// What an item page's sections ask of the page.
public interface MwItemDetailCallback {
    void openImagePage(String caption, String image);
    void openAnnexImage();
    void openItemTypeDetail(String type);
    void openDescriptionPage();
    void openAdditionalInfo();
    void openSecondaryInfo();
    void openContactUrl();
    void openShareUrl();
    void onShareForm(Person form);
    void showErrorMessage(String message);
    void onNoPdfReader();
}
