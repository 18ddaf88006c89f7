/*
 * An empty base class with no members that the sequence helper class extends.
 */
package app.sequence;

public class SequencesBase {
}
