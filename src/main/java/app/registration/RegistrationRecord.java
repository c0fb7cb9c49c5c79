/*
 * Declares an immutable AutoValue record of registration state: an identifier, a status, a token
 * lifetime and creation time, and three string tokens, all read through abstract getters.
 */
package app.registration;

import com.google.auto.value.AutoValue;

/**
 * A class for handling registration record data objects.
 */
@AutoValue
public abstract class RegistrationRecord {

  /**
   * Zero marks a numeric field with no value; the default record built below passes 0 for both
   * long fields.
   */
  public static final int UNSET_VALUE = 0;

  // Builds a default record awaiting migration; the instance is not kept.
  static {
    RegistrationStatuses.RegistrationStatus registrationStatus =
        RegistrationStatuses.RegistrationStatus.ATTEMPT_MIGRATION;
    if (registrationStatus == null) {
      throw new NullPointerException("Null registrationStatus");
    }
    new RegistrationRecordValue(
        null,
        registrationStatus,
        null,
        null,
        0L,
        0L,
        null
    );
  }

  public abstract String getFid();

  public abstract RegistrationStatuses.RegistrationStatus getRegistrationStatus();

  public abstract long getExpiresIn();

  public abstract long getTokenCreationTime();

  public abstract String getUid();

  public abstract String getRefreshToken();

  public abstract String getAuthToken();

  @AutoValue.Builder
  public abstract static class RegistrationRecordBuilder {}
}
