/*
 * Base for profile form screens. Clicking the bound button creates a record and lets the subclass
 * fill its entries. The host's held data is then added, the record is saved and the host is
 * closed.
 */
package unnamed;

import android.widget.Button;

import de.solravik.floq.NCQAprmUser;

public abstract class ProfileFormBase extends BaseFragmentWithMenu<ProfileFormHost> {

    public Button button;

    /**
     * Subclasses write their form fields into the new record.
     */
    public abstract void applyEntries(ReportBuilder record);

    public static void handleClick(ProfileFormBase form) {
        form.submitProfile();
    }

    public final void submitProfile() {
        ReportBuilder profile = DataUploadController.getInstance().newRecordNow();
        applyEntries(profile);
        DataHolder holder = getTypedHost().getDataHolder();
        // The holder's writeTo is wrapped between begin and end.
        holder.begin();
        holder.writeTo(profile);
        holder.end();
        DataUploadController.getInstance().saveRecord(profile);
        // The host closes only after the record has been passed to saveRecord.
        getTypedHost().finish();
    }

    /**
     * Takes a snapshot of provider, contract, age and gender from the shared user object.
     */
    public final UserInfo buildUserInfo() {
        NCQAprmUser userData = NCQAprmUser.ref();
        return new UserInfo( userData.getProvider(),
                             userData.getContract(),
                             userData.getAge(),
                             userData.getGender() );
    }

    public final void bindButton(Button button) {
        this.button = button;
        this.button.setOnClickListener(new ClickCallback() {

            @Override
            public void onClick() {
                handleClick(ProfileFormBase.this);
            }
        });
    }
}
