package helpers;

/** Maps one int to another (FlowUtils maps every value to itself). */
public interface IntMapper {
    int map(int value);
}
