/*
 * Turns an inflated view into its data binding object, and answers the reverse lookups that data
 * binding asks of a mapper. A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP
 * to a small local number, and that number picks a switch case. The view's tag string then picks
 * the binding class, or causes a throw when the tag names another file. InnerLayoutIdLookup maps
 * those tag strings back to resource ids, and InnerBrLookup maps variable ids to their names. All
 * these tables are static and are filled once when their class loads, so they must be edited
 * together when a layout is added or removed.
 */
package com.melrazo.benjohnson.tootootandroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.databinding.AdminDashboardBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.AdminDashboardCancelBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.AdminDashboardMessageBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.AlertDialogBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.AppSetupBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.CaseHeaderBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.GestureOverlayBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.CaseItemBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.ChangePasswordBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.ChangePincodeBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.ChooseUsersBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.CreateCaseBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.DashboardBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.EditNoteBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.EditProfileBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.EscalateCaseBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.IncidentDetailsBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.LoginBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.LoginKeypadBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.MentorCaseBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.MentorCaseItemBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.MentorCaseListBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.MentorGestureOverlayBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.MentorNoteBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.MentorRepliesItemBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.MentorSelectionBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.MessageStudentBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.NewPasswordBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.NoteEditBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.NotificationItemBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.OnboardingBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.PinKeypadBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.ProfileBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.RegistrationBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.RepliesItemBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.SelectTenantBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.SelectedUserBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.SettingsBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.SettingsPhoneBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.SpecificCaseBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.SplashBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.StudentDashboardBinding;
import com.melrazo.benjohnson.tootootandroid.databinding.TenantItemBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.UserDetailsBindingImpl;
import com.melrazo.benjohnson.tootootandroid.databinding.UserSelectionBinding;
import com.melrazo.educationtwo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout with a binding needs four entries kept in step: a constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. A layout missing from the first lookup silently yields null instead of a
 * binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 44 and none is 0. SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAPPSETUP = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  /**
   * The values only need to be distinct and positive. They are private to this class, so
   * renumbering changes nothing else as long as the puts and the cases use the constants rather
   * than literals.
   */
  private static final int LAYOUT_DIALOGCONFIRMATION = 5;

  private static final int LAYOUT_FRAGMENTADMINDASHBOARD = 6;

  private static final int LAYOUT_FRAGMENTADMINDETAILS = 7;

  private static final int LAYOUT_FRAGMENTASSIGNMENTOR = 8;

  private static final int LAYOUT_FRAGMENTCASELIST = 9;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 10;

  private static final int LAYOUT_FRAGMENTCHANGEPINCODE = 11;

  private static final int LAYOUT_FRAGMENTCHOOSEUSERS = 12;

  private static final int LAYOUT_FRAGMENTCREATECASE = 13;

  private static final int LAYOUT_FRAGMENTCREATEINCIDENT = 14;

  private static final int LAYOUT_FRAGMENTCREATESCHOOL = 15;

  private static final int LAYOUT_FRAGMENTEDITSTUDENTMESSAGE = 16;

  private static final int LAYOUT_FRAGMENTESCALATECASE = 17;

  private static final int LAYOUT_FRAGMENTINCIDENTDETAILS = 18;

  private static final int LAYOUT_FRAGMENTLOGIN = 19;

  private static final int LAYOUT_FRAGMENTMENTORCASE = 20;

  private static final int LAYOUT_FRAGMENTMENTORDASHBOARD = 21;

  private static final int LAYOUT_FRAGMENTMESSAGESTUDENT = 22;

  private static final int LAYOUT_FRAGMENTNEWPASSWORD = 23;

  private static final int LAYOUT_FRAGMENTONBOARDING = 24;

  private static final int LAYOUT_FRAGMENTPARENTREGISTRATION = 25;

  private static final int LAYOUT_FRAGMENTPINCODE = 26;

  private static final int LAYOUT_FRAGMENTRESOLVECASE = 27;

  private static final int LAYOUT_FRAGMENTSELECTTENANT = 28;

  private static final int LAYOUT_FRAGMENTSETREMINDER = 29;

  /**
   * fragment_settings gets one constant even though it has two tag variants; the tag, not this
   * number, tells the variants apart later.
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 30;

  private static final int LAYOUT_FRAGMENTSPECIFICCASE = 31;

  private static final int LAYOUT_FRAGMENTSTUDENTDASHBOARD = 32;

  private static final int LAYOUT_FRAGMENTUSERDETAILS = 33;

  private static final int LAYOUT_FRAGMENTUSERSELECTION = 34;

  private static final int LAYOUT_LAYOUTGESTUREOVERLAY = 35;

  private static final int LAYOUT_LAYOUTMENTORGESTUREOVERLAY = 36;

  private static final int LAYOUT_RVITEMCASE = 37;

  private static final int LAYOUT_RVITEMMENTORCASE = 38;

  private static final int LAYOUT_RVITEMMENTORCASEUNASSIGNED = 39;

  private static final int LAYOUT_RVITEMMENTORMESSAGE = 40;

  private static final int LAYOUT_RVITEMNOTIFICATIONSETTING = 41;

  private static final int LAYOUT_RVITEMTENANT = 42;

  private static final int LAYOUT_RVITEMUSERSELECTION = 43;

  /**
   * The highest value, 44, equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP below, one slot
   * per layout.
   */
  private static final int LAYOUT_RVTEMMESSAGE = 44;

  /**
   * Keyed by R.layout resource id and valued by the constants above, so the switch in
   * getDataBinder runs on small fixed numbers rather than on resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once when the class loads, so the table is full before any getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_setup, LAYOUT_ACTIVITYAPPSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dash_board, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // A layout put here with no matching case would fall out of the switch and return null, and a
    // layout that has a case but no put here never reaches its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_dashboard, LAYOUT_FRAGMENTADMINDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_details, LAYOUT_FRAGMENTADMINDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_mentor, LAYOUT_FRAGMENTASSIGNMENTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_list, LAYOUT_FRAGMENTCASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_pincode, LAYOUT_FRAGMENTCHANGEPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_users, LAYOUT_FRAGMENTCHOOSEUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_case, LAYOUT_FRAGMENTCREATECASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_incident, LAYOUT_FRAGMENTCREATEINCIDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_school, LAYOUT_FRAGMENTCREATESCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_student_message, LAYOUT_FRAGMENTEDITSTUDENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_escalate_case, LAYOUT_FRAGMENTESCALATECASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_incident_details, LAYOUT_FRAGMENTINCIDENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mentor_case, LAYOUT_FRAGMENTMENTORCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mentor_dashboard, LAYOUT_FRAGMENTMENTORDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_student, LAYOUT_FRAGMENTMESSAGESTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parent_registration, LAYOUT_FRAGMENTPARENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pincode, LAYOUT_FRAGMENTPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resolve_case, LAYOUT_FRAGMENTRESOLVECASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_tenant, LAYOUT_FRAGMENTSELECTTENANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_reminder, LAYOUT_FRAGMENTSETREMINDER);
    // fragment_settings gets one entry here, and both of its tag variants reach the same case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specific_case, LAYOUT_FRAGMENTSPECIFICCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_dashboard, LAYOUT_FRAGMENTSTUDENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_details, LAYOUT_FRAGMENTUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_selection, LAYOUT_FRAGMENTUSERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gesture_overlay, LAYOUT_LAYOUTGESTUREOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mentor_gesture_overlay, LAYOUT_LAYOUTMENTORGESTUREOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_case, LAYOUT_RVITEMCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_mentor_case, LAYOUT_RVITEMMENTORCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_mentor_case_unassigned, LAYOUT_RVITEMMENTORCASEUNASSIGNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_mentor_message, LAYOUT_RVITEMMENTORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_notification_setting, LAYOUT_RVITEMNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_tenant, LAYOUT_RVITEMTENANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_user_selection, LAYOUT_RVITEMUSERSELECTION);
    // rv_tem_message must be spelled the same way here, in its case, and in its tag string, or
    // lookups for it miss.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_tem_message, LAYOUT_RVTEMMESSAGE);
  }

  /**
   * Returns the binding for a single-root view, or null when layoutId is not one this mapper
   * knows. For a known layout the view's tag must name that same layout file, so a view inflated
   * from one file cannot be bound with another file's class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key, such as a layout id this mapper never registered, gives 0, and the next check
    // turns that into a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root view has no tag fails here
      // with a RuntimeException rather than with a tag mismatch message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case compares the tag with the layout's own _0 string and otherwise throws
        // IllegalArgumentException naming the received tag, so a wrong pairing reports the tag
        // actually found.
        case  LAYOUT_ACTIVITYAPPSETUP: {
          if ("layout/activity_app_setup_0".equals(tag)) {
            return new AppSetupBindingImpl(component, view);
          }
          // Thrown for another layout's tag. For example, layout/activity_login_0 arriving with
          // the app setup id means the id and the view do not belong together.
          throw new IllegalArgumentException("The tag for activity_app_setup is invalid. Received: " + tag);
        }
        // activity_dash_board returns DashboardBinding, not an Impl class. The class named in each
        // case is the one constructed, and the same component and view are passed straight
        // through.
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dash_board_0".equals(tag)) {
            return new DashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dash_board is invalid. Received: " + tag);
        }
        // activity_login binds to LoginKeypadBindingImpl, while fragment_login further down binds
        // to LoginBinding; only these cases decide which class a layout gets.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginKeypadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMATION: {
          if ("layout/dialog_confirmation_0".equals(tag)) {
            return new AlertDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINDASHBOARD: {
          if ("layout/fragment_admin_dashboard_0".equals(tag)) {
            return new AdminDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINDETAILS: {
          if ("layout/fragment_admin_details_0".equals(tag)) {
            return new AdminDashboardCancelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_details is invalid. Received: " + tag);
        }
        // fragment_assign_mentor binds to MentorNoteBinding. Changing a layout's class means
        // changing only its return, because the tag tables do not name classes.
        case  LAYOUT_FRAGMENTASSIGNMENTOR: {
          if ("layout/fragment_assign_mentor_0".equals(tag)) {
            return new MentorNoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assign_mentor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASELIST: {
          if ("layout/fragment_case_list_0".equals(tag)) {
            return new MentorCaseListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_case_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPINCODE: {
          if ("layout/fragment_change_pincode_0".equals(tag)) {
            return new ChangePincodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pincode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEUSERS: {
          if ("layout/fragment_choose_users_0".equals(tag)) {
            return new ChooseUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATECASE: {
          if ("layout/fragment_create_case_0".equals(tag)) {
            return new CreateCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_case is invalid. Received: " + tag);
        }
        // fragment_create_incident returns NoteEditBindingImpl, while fragment_set_reminder
        // returns the similarly named EditNoteBindingImpl. When tracing which class a screen uses,
        // check the case, not the name.
        case  LAYOUT_FRAGMENTCREATEINCIDENT: {
          if ("layout/fragment_create_incident_0".equals(tag)) {
            return new NoteEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_incident is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATESCHOOL: {
          if ("layout/fragment_create_school_0".equals(tag)) {
            return new EditProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_school is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSTUDENTMESSAGE: {
          if ("layout/fragment_edit_student_message_0".equals(tag)) {
            return new AdminDashboardMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_student_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESCALATECASE: {
          if ("layout/fragment_escalate_case_0".equals(tag)) {
            return new EscalateCaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_escalate_case is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCIDENTDETAILS: {
          if ("layout/fragment_incident_details_0".equals(tag)) {
            return new IncidentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incident_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENTORCASE: {
          if ("layout/fragment_mentor_case_0".equals(tag)) {
            return new MentorCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mentor_case is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENTORDASHBOARD: {
          if ("layout/fragment_mentor_dashboard_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mentor_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGESTUDENT: {
          if ("layout/fragment_message_student_0".equals(tag)) {
            return new MessageStudentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_student is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPASSWORD: {
          if ("layout/fragment_new_password_0".equals(tag)) {
            return new NewPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARENTREGISTRATION: {
          if ("layout/fragment_parent_registration_0".equals(tag)) {
            return new RegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parent_registration is invalid. Received: " + tag);
        }
        // fragment_pincode returns PinKeypadBindingImpl, and activity_login above returns
        // LoginKeypadBindingImpl; these are two separate classes.
        case  LAYOUT_FRAGMENTPINCODE: {
          if ("layout/fragment_pincode_0".equals(tag)) {
            return new PinKeypadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pincode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESOLVECASE: {
          if ("layout/fragment_resolve_case_0".equals(tag)) {
            return new MentorSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resolve_case is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTTENANT: {
          if ("layout/fragment_select_tenant_0".equals(tag)) {
            return new SelectTenantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_tenant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETREMINDER: {
          if ("layout/fragment_set_reminder_0".equals(tag)) {
            return new EditNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_reminder is invalid. Received: " + tag);
        }
        // The only layout with two variants. Worked through: R.layout.fragment_settings maps to
        // 30. A root tagged layout-sw700dp/fragment_settings_0 gets SettingsBinding, one tagged
        // layout/fragment_settings_0 gets SettingsPhoneBinding, and any other tag throws.
        case  LAYOUT_FRAGMENTSETTINGS: {
          // The sw700dp variant is tested first. The two strings differ in their folder prefix, so
          // the order does not change which one matches.
          if ("layout-sw700dp/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsPhoneBinding(component, view);
          }
          // Reached for a tag that names neither variant, such as a view from another layout
          // passed with this id.
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIFICCASE: {
          if ("layout/fragment_specific_case_0".equals(tag)) {
            return new SpecificCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_specific_case is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTDASHBOARD: {
          if ("layout/fragment_student_dashboard_0".equals(tag)) {
            return new StudentDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDETAILS: {
          if ("layout/fragment_user_details_0".equals(tag)) {
            return new UserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSELECTION: {
          if ("layout/fragment_user_selection_0".equals(tag)) {
            return new UserSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGESTUREOVERLAY: {
          if ("layout/layout_gesture_overlay_0".equals(tag)) {
            return new GestureOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gesture_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENTORGESTUREOVERLAY: {
          if ("layout/layout_mentor_gesture_overlay_0".equals(tag)) {
            return new MentorGestureOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mentor_gesture_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMCASE: {
          if ("layout/rv_item_case_0".equals(tag)) {
            return new CaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_case is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMMENTORCASE: {
          if ("layout/rv_item_mentor_case_0".equals(tag)) {
            return new MentorCaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_mentor_case is invalid. Received: " + tag);
        }
        // rv_item_mentor_case_unassigned returns CaseHeaderBindingImpl, a different class from the
        // MentorCaseItemBindingImpl that rv_item_mentor_case returns just above.
        case  LAYOUT_RVITEMMENTORCASEUNASSIGNED: {
          if ("layout/rv_item_mentor_case_unassigned_0".equals(tag)) {
            return new CaseHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_mentor_case_unassigned is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMMENTORMESSAGE: {
          if ("layout/rv_item_mentor_message_0".equals(tag)) {
            return new MentorRepliesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_mentor_message is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNOTIFICATIONSETTING: {
          if ("layout/rv_item_notification_setting_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMTENANT: {
          if ("layout/rv_item_tenant_0".equals(tag)) {
            return new TenantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_tenant is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMUSERSELECTION: {
          if ("layout/rv_item_user_selection_0".equals(tag)) {
            return new SelectedUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_user_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_RVTEMMESSAGE: {
          if ("layout/rv_tem_message_0".equals(tag)) {
            return new RepliesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_tem_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every case for 1 to 44 either returns or throws, so a
    // known layout never gets here.
    return null;
  }

  /**
   * Handles layouts inflated with several root views. After the empty-array guard and the tag
   * check on the first view, the switch has no cases, so the result is null for every layout id,
   * known or not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, because reading it would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. A known layout whose first root has no tag still
      // throws here before the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so control always leaves the switch and reaches the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, where 0 stands for no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the map.
    if (tag == null) {
      return 0;
    }
    // Both settings tags give the same id, R.layout.fragment_settings, so this mapping is
    // many-to-one and cannot tell the two variants apart.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a miss is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name; for example, 9 gives viewModel. An id outside 0 to 9 gives
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value may be null, and callers receive that null unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the androidx base adapters mapper, declaring it as the only
   * dependency of this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 1 fits the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is made on each call; nothing here caches it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its static block runs when the class is first used, which here is only from
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Ten entries, ids 0 to 9, matching the capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is named _all rather than after any single variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "caseItem");
      sKeys.put(2, "mentorCase");
      sKeys.put(3, "message");
      // The name for id 4 is stored as notifiction and is returned exactly as written.
      sKeys.put(4, "notifiction");
      sKeys.put(5, "password");
      sKeys.put(6, "tenant");
      sKeys.put(7, "user");
      sKeys.put(8, "username");
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Loaded on first use by getLayoutId. It holds each tag string that the single-view
   * getDataBinder accepts, together with the resource id that tag stands for.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 45 entries for 44 layouts, because fragment_settings has two tag strings.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Keys have the form folder/file_0. The same strings are compared in the getDataBinder
      // cases, so a renamed layout must be renamed in both places.
      sKeys.put("layout/activity_app_setup_0", R.layout.activity_app_setup);
      sKeys.put("layout/activity_dash_board_0", R.layout.activity_dash_board);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_confirmation_0", R.layout.dialog_confirmation);
      sKeys.put("layout/fragment_admin_dashboard_0", R.layout.fragment_admin_dashboard);
      sKeys.put("layout/fragment_admin_details_0", R.layout.fragment_admin_details);
      sKeys.put("layout/fragment_assign_mentor_0", R.layout.fragment_assign_mentor);
      sKeys.put("layout/fragment_case_list_0", R.layout.fragment_case_list);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_pincode_0", R.layout.fragment_change_pincode);
      sKeys.put("layout/fragment_choose_users_0", R.layout.fragment_choose_users);
      sKeys.put("layout/fragment_create_case_0", R.layout.fragment_create_case);
      sKeys.put("layout/fragment_create_incident_0", R.layout.fragment_create_incident);
      sKeys.put("layout/fragment_create_school_0", R.layout.fragment_create_school);
      sKeys.put("layout/fragment_edit_student_message_0", R.layout.fragment_edit_student_message);
      sKeys.put("layout/fragment_escalate_case_0", R.layout.fragment_escalate_case);
      sKeys.put("layout/fragment_incident_details_0", R.layout.fragment_incident_details);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_mentor_case_0", R.layout.fragment_mentor_case);
      sKeys.put("layout/fragment_mentor_dashboard_0", R.layout.fragment_mentor_dashboard);
      sKeys.put("layout/fragment_message_student_0", R.layout.fragment_message_student);
      sKeys.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_parent_registration_0", R.layout.fragment_parent_registration);
      sKeys.put("layout/fragment_pincode_0", R.layout.fragment_pincode);
      sKeys.put("layout/fragment_resolve_case_0", R.layout.fragment_resolve_case);
      sKeys.put("layout/fragment_select_tenant_0", R.layout.fragment_select_tenant);
      sKeys.put("layout/fragment_set_reminder_0", R.layout.fragment_set_reminder);
      // Both settings variants map to one resource id; only getDataBinder uses the folder prefix
      // to tell them apart.
      sKeys.put("layout-sw700dp/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_specific_case_0", R.layout.fragment_specific_case);
      sKeys.put("layout/fragment_student_dashboard_0", R.layout.fragment_student_dashboard);
      sKeys.put("layout/fragment_user_details_0", R.layout.fragment_user_details);
      sKeys.put("layout/fragment_user_selection_0", R.layout.fragment_user_selection);
      sKeys.put("layout/layout_gesture_overlay_0", R.layout.layout_gesture_overlay);
      sKeys.put("layout/layout_mentor_gesture_overlay_0", R.layout.layout_mentor_gesture_overlay);
      sKeys.put("layout/rv_item_case_0", R.layout.rv_item_case);
      sKeys.put("layout/rv_item_mentor_case_0", R.layout.rv_item_mentor_case);
      sKeys.put("layout/rv_item_mentor_case_unassigned_0", R.layout.rv_item_mentor_case_unassigned);
      sKeys.put("layout/rv_item_mentor_message_0", R.layout.rv_item_mentor_message);
      sKeys.put("layout/rv_item_notification_setting_0", R.layout.rv_item_notification_setting);
      sKeys.put("layout/rv_item_tenant_0", R.layout.rv_item_tenant);
      sKeys.put("layout/rv_item_user_selection_0", R.layout.rv_item_user_selection);
      // The last entry. Adding a layout means adding its tag here as well as its constant, its put
      // and its case.
      sKeys.put("layout/rv_tem_message_0", R.layout.rv_tem_message);
    }
  }
}
