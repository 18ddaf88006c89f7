package app.sequence;

import androidx.appcompat.widget.o_2;

public class SequencesBase extends o_2 {
}
