package com.gartevik.candypop.actors;

import com.badlogic.gdx.utils.Pools;

class CandyRecycler implements Runnable {
    final Candy candy;

    CandyRecycler(Candy candy) {
        this.candy = candy;
    }

    @Override
    public void run() {
        // Runs as the last action given to the image in Candy.pop, so the candy reaches Pools.free
        // only after its animation.
        Pools.free(this.candy);
    }
}
