package app.member.roster;

/**
 * The "data" of a roster update response. Callers only test whether it is present.
 */
public class MemberRosterUpdateData {
}
