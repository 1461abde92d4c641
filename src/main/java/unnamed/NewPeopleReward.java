package unnamed;

/** The new user's reward from the server, in coins. */
public class NewPeopleReward {
    private int rewardCoid;

    public int getRewardCoid() {
        return rewardCoid;
    }

    public void setRewardCoid(int rewardCoid) {
        this.rewardCoid = rewardCoid;
    }
}
